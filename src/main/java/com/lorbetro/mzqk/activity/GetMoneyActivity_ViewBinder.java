/*
 * Butter Knife entry point for GetMoneyActivity: bind returns a GetMoneyBinding, built from the
 * target, finder and source, as the Unbinder that later releases the bindings.
 */
package com.lorbetro.mzqk.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GetMoneyActivity_ViewBinder implements ViewBinder<GetMoneyActivity> {
  @Override
  public Unbinder bind(Finder finder, GetMoneyActivity target,
      Object source) {
    return new GetMoneyBinding<>(target, finder, source);
  }
}
