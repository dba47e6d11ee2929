/*
 * Butter Knife view binder for TiXianActivty. bind creates a TiXianBinding for the target and
 * source and returns it as the Unbinder.
 */
package com.lorbetro.mzqk.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TiXianActivty_ViewBinder implements ViewBinder<TiXianActivty> {
  @Override
  public Unbinder bind(Finder finder, TiXianActivty target, Object source) {
    return new TiXianBinding<>(target, finder, source);
  }
}
