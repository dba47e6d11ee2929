/*
 * Lets ButterKnife bind YYDetailActivity by creating a YYDetailBinding from the target, finder and
 * source.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class YYDetailActivity_ViewBinder implements ViewBinder<YYDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, YYDetailActivity target, Object source) {
    return new YYDetailBinding<>(target, finder, source);
  }
}
