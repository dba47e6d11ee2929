/*
 * Lets ButterKnife bind YYXZActivity by creating a YYXZBinding from the target, finder and source.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class YYXZActivity_ViewBinder implements ViewBinder<YYXZActivity> {
  @Override
  public Unbinder bind(Finder finder, YYXZActivity target, Object source) {
    return new YYXZBinding<>(target, finder, source);
  }
}
