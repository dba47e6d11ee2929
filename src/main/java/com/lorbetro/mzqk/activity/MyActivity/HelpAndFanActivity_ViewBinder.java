/*
 * ButterKnife view binder for HelpAndFanActivity: bind creates a HelpAndFanBinding from the
 * target, finder and source and returns it as the Unbinder.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HelpAndFanActivity_ViewBinder implements ViewBinder<HelpAndFanActivity> {
  @Override
  public Unbinder bind(Finder finder, HelpAndFanActivity target, Object source) {
    return new HelpAndFanBinding<>(target, finder, source);
  }
}
