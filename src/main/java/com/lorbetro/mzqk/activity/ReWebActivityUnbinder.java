/*
 * ButterKnife-style binding for ReWebActivity: it fills tvBack and wvNewSo, routes back clicks to
 * onViewClicked, and clears all of it in unbind.
 */
package com.lorbetro.mzqk.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.view.ProgressWebView;

public class ReWebActivityUnbinder<T extends ReWebActivity> implements Unbinder {
  protected T target;

  private View backView;

  public ReWebActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    View view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    // The back view is kept so that unbind can detach its click listener.
    backView = view;
    view.setOnClickListener(new ReWebBackClickListener(target));
    // The web view's layout id is wv_so_web; a missing view, or one that is not a ProgressWebView,
    // throws at bind time.
    target.wvNewSo = finder.findRequiredViewAsType(source, R.id.wv_so_web, "field 'wvNewSo'", ProgressWebView.class);
  }

  @Override
  public void unbind() {
    backView.setOnClickListener(null);
    target.tvBack = null;
    target.wvNewSo = null;
    target = null;
  }
}
