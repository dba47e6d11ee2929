/*
 * ButterKnife view binder for OpenManeryActivity; every bind call returns a new
 * OpenManeryActivityBinder for the target, finder and source, used as the Unbinder.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OpenManeryActivity_ViewBinder implements ViewBinder<OpenManeryActivity> {
  @Override
  public Unbinder bind(Finder finder, OpenManeryActivity target, Object source) {
    return new OpenManeryActivityBinder<>(target, finder, source);
  }
}
