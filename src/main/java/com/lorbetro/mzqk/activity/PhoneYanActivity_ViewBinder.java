/*
 * Butter Knife entry point for PhoneYanActivity: bind returns a PhoneYanActivityUnbinder, built
 * from the target, finder and source, that wires and later releases the views.
 */
package com.lorbetro.mzqk.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhoneYanActivity_ViewBinder implements ViewBinder<PhoneYanActivity> {
  @Override
  public Unbinder bind(Finder finder, PhoneYanActivity target,
      Object source) {
    return new PhoneYanActivityUnbinder<>(target, finder, source);
  }
}
