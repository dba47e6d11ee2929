/*
 * On bind, fills the fragment's public view fields from the layout; on unbind, sets them to null,
 * so any use after unbind sees null.
 */
package com.lorbetro.mzqk.fragment;

import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbetro.mzqk.R;

/**
 * Binds NewsWebFragment's web view and the layout that holds it.
 */
public class NewsWebFragmentBinder<T extends NewsWebFragment> implements Unbinder {
  protected T target;

  public NewsWebFragmentBinder(T target, Finder finder, Object source) {
    this.target = target;
    target.wvNewsWeb = finder.findRequiredViewAsType(source, R.id.wv_news_web, "field 'wvNewsWeb'", WebView.class);
    target.llWebIsShow = finder.findRequiredViewAsType(source, R.id.ll_web_is_show, "field 'llWebIsShow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is cleared last, so a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.wvNewsWeb = null;
    target.llWebIsShow = null;
    target = null;
  }
}
