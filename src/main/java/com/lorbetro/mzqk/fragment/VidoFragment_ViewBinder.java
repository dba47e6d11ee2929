/*
 * Butter Knife view binder for VidoFragment. bind wraps the target, finder and source in a new
 * VidoFragmentBinder, returned as the Unbinder.
 */
package com.lorbetro.mzqk.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VidoFragment_ViewBinder implements ViewBinder<VidoFragment> {
  @Override public Unbinder bind(Finder finder, VidoFragment target,
      Object source) {
    return new VidoFragmentBinder<>(target, finder, source);
  }
}
