/*
 * Butter Knife view binder for GongLueFragment. bind passes the target, finder and source to a new
 * GongLueFragmentBinder and returns it as the Unbinder.
 */
package com.lorbetro.mzqk.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GongLueFragment_ViewBinder implements ViewBinder<GongLueFragment> {
  @Override public Unbinder bind(Finder finder, GongLueFragment target, Object source) {
    return new GongLueFragmentBinder<>(target, finder, source);
  }
}
