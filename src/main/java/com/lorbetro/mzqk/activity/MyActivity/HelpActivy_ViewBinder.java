/*
 * ButterKnife view binder for HelpActivy; bind returns a new HelpBinding for the target, finder
 * and source.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HelpActivy_ViewBinder implements ViewBinder<HelpActivy> {
  @Override
  public Unbinder bind(Finder finder, HelpActivy target, Object source) {
    return new HelpBinding<>(target, finder, source);
  }
}
