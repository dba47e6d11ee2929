/*
 * Butter Knife view binder for YaoQingActivity. bind creates a YaoQingBinding for the target and
 * source and returns it as the Unbinder.
 */
package com.lorbetro.mzqk.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class YaoQingActivity_ViewBinder implements ViewBinder<YaoQingActivity> {
  @Override
  public Unbinder bind(Finder finder, YaoQingActivity target, Object source) {
    return new YaoQingBinding<>(target, finder, source);
  }
}
