/*
 * Butter Knife entry point for ReWebActivity: bind returns a ReWebActivityUnbinder, built from the
 * target, finder and source, that wires and later releases the views.
 */
package com.lorbetro.mzqk.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReWebActivity_ViewBinder implements ViewBinder<ReWebActivity> {
  @Override
  public Unbinder bind(Finder finder, ReWebActivity target,
      Object source) {
    return new ReWebActivityUnbinder<>(target, finder, source);
  }
}
