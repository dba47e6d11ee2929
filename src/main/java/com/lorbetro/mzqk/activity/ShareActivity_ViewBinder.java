/*
 * Butter Knife entry point for ShareActivity: bind returns a ShareActivityUnbinder, built from the
 * target, finder and source, that wires and later releases the views.
 */
package com.lorbetro.mzqk.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShareActivity_ViewBinder implements ViewBinder<ShareActivity> {
  @Override
  public Unbinder bind(Finder finder, ShareActivity target,
      Object source) {
    return new ShareActivityUnbinder<>(target, finder, source);
  }
}
