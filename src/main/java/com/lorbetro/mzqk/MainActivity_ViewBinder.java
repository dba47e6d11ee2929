/*
 * Butter Knife binder for MainActivity; bind hands all lookups and listeners to a new
 * MainActivityUnbinder and returns it.
 */
package com.lorbetro.mzqk;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
  @Override
  public Unbinder bind(final Finder finder, final MainActivity target, Object source) {
    return new MainActivityUnbinder(target, finder, source);
  }
}
