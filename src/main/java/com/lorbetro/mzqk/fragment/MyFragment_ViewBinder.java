/*
 * Butter Knife view binder for MyFragment. bind wraps the target, finder and source in a new
 * MyFragmentBinder, returned as the Unbinder.
 */
package com.lorbetro.mzqk.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyFragment_ViewBinder implements ViewBinder<MyFragment> {
    @Override
    public Unbinder bind(Finder finder, MyFragment target, Object source) {
        return new MyFragmentBinder<>(target, finder, source);
    }
}
