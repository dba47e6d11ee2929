/*
 * Butter Knife entry point for GGWed: bind hands all view lookup and click wiring to a new
 * GGWedBinding built from the target, finder and source.
 */
package com.lorbetro.mzqk.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GGWed_ViewBinder implements ViewBinder<GGWed> {
  @Override
  public Unbinder bind(Finder finder, GGWed target,
      Object source) {
    return new GGWedBinding<>(target, finder, source);
  }
}
