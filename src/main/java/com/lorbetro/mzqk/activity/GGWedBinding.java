/*
 * Looks up GGWed's back text view and progress web view in the given source and stores them in the
 * activity's fields. It also attaches the debounced back-click listener; unbind() detaches that
 * listener and clears the fields.
 */
package com.lorbetro.mzqk.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.view.ProgressWebView;

public class GGWedBinding<T extends GGWed> implements Unbinder {
  protected T target;

  private View backView;

  public GGWedBinding(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The quoted text only names the field and method
    // in that error message.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    backView = view;
    view.setOnClickListener(new GGWedBackClickListener(this, target));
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
