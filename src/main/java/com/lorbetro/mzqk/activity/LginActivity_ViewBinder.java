/*
 * Butter Knife entry point for LginActivity: bind returns a LoginActivityBinding, built from the
 * target, finder and source, that does the view wiring.
 */
package com.lorbetro.mzqk.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LginActivity_ViewBinder implements ViewBinder<LginActivity> {
  @Override
  public Unbinder bind(Finder finder, LginActivity target,
      Object source) {
    return new LoginActivityBinding<>(target, finder, source);
  }
}
