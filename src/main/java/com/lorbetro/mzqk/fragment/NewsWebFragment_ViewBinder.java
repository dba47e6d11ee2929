/*
 * Butter Knife view binder for NewsWebFragment. bind passes the target, finder and source to a new
 * NewsWebFragmentBinder and returns it as the Unbinder.
 */
package com.lorbetro.mzqk.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsWebFragment_ViewBinder implements ViewBinder<NewsWebFragment> {
  @Override public Unbinder bind(Finder finder, NewsWebFragment target,
      Object source) {
    return new NewsWebFragmentBinder<>(target, finder, source);
  }
}
