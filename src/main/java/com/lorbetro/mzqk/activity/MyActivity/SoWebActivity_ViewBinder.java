/*
 * Gives ButterKnife its binding entry point for SoWebActivity by handing the target, finder and
 * source to SoWebActivityBinder.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SoWebActivity_ViewBinder implements ViewBinder<SoWebActivity> {
  @Override
  public Unbinder bind(Finder finder, SoWebActivity target,
      Object source) {
    return new SoWebActivityBinder<>(target, finder, source);
  }
}
