/*
 * Butter Knife entry point for PhoneLoginYaoActivity: bind returns a PhoneLoginYaoActivityBinding,
 * built from the target, finder and source, as the Unbinder for those views.
 */
package com.lorbetro.mzqk.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhoneLoginYaoActivity_ViewBinder implements ViewBinder<PhoneLoginYaoActivity> {
  @Override
  public Unbinder bind(Finder finder, PhoneLoginYaoActivity target,
      Object source) {
    return new PhoneLoginYaoActivityBinding<>(target, finder, source);
  }
}
