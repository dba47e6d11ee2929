/*
 * Butter Knife view binder for WebListActivity. bind creates a WebListBinding for the target and
 * source and returns it as the Unbinder.
 */
package com.lorbetro.mzqk.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebListActivity_ViewBinder implements ViewBinder<WebListActivity> {
  @Override
  public Unbinder bind(Finder finder, WebListActivity target,
      Object source) {
    return new WebListBinding<>(target, finder, source);
  }
}
