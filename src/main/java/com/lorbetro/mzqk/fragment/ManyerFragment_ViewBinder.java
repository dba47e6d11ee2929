/*
 * Butter Knife view binder for ManyerFragment. bind passes the target, finder and source to a new
 * ManyerFragmentBinder and returns it as the Unbinder.
 */
package com.lorbetro.mzqk.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ManyerFragment_ViewBinder implements ViewBinder<ManyerFragment> {
  @Override public Unbinder bind(Finder finder, ManyerFragment target,
      Object source) {
    return new ManyerFragmentBinder<>(target, finder, source);
  }
}
