/*
 * Binds YaoQingActivity's back text view and attaches the debounced back listener. unbind()
 * detaches the listener and clears the field.
 */
package com.lorbetro.mzqk.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorbetro.mzqk.R;

public class YaoQingBinding<T extends YaoQingActivity> implements Unbinder {
  protected T target;

  private View backView;

  public YaoQingBinding(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    backView = view;
    view.setOnClickListener(new YaoQingBackClickListener(this, target));
  }

  @Override
  public void unbind() {
    // A repeated unbind() finds target null and throws IllegalStateException instead of silently
    // doing nothing.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    backView.setOnClickListener(null);
    backView = null;
    target.tvBack = null;

    this.target = null;
  }
}
