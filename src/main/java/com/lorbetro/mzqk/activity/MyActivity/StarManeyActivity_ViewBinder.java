/*
 * Lets ButterKnife bind StarManeyActivity by creating a StarManeyBinding from the target, finder
 * and source.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StarManeyActivity_ViewBinder implements ViewBinder<StarManeyActivity> {
  @Override
  public Unbinder bind(Finder finder, StarManeyActivity target, Object source) {
    return new StarManeyBinding<>(target, finder, source);
  }
}
