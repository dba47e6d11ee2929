/*
 * Butter Knife view binder for ZhiFuBaoActivity. bind creates a ZhiFuBaoBinding for the target and
 * source and returns it as the Unbinder.
 */
package com.lorbetro.mzqk.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZhiFuBaoActivity_ViewBinder implements ViewBinder<ZhiFuBaoActivity> {
  @Override
  public Unbinder bind(Finder finder, ZhiFuBaoActivity target, Object source) {
    return new ZhiFuBaoBinding<>(target, finder, source);
  }
}
