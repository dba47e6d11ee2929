/*
 * ButterKnife view binder for CreditActivity: each bind call returns a new CreditBinding for the
 * target, finder and source, which is the Unbinder.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CreditActivity_ViewBinder implements ViewBinder<CreditActivity> {
  @Override
  public Unbinder bind(Finder finder, CreditActivity target, Object source) {
    return new CreditBinding<>(target, finder, source);
  }
}
