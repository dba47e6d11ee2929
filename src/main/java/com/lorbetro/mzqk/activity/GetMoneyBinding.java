/*
 * Fills GetMoneyActivity's back view, invite list and tip text from the layout source, and wires
 * the back view to a debounced listener. unbind() reverses this once: it detaches the listener and
 * nulls every field it set.
 */
package com.lorbetro.mzqk.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorbetro.mzqk.R;

public class GetMoneyBinding<T extends GetMoneyActivity> implements Unbinder {
  protected T target;

  private View backView;

  public GetMoneyBinding(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    backView = view;
    view.setOnClickListener(new GetMoneyBackClickListener(this, target));
    target.lvYaoqingList = finder.findRequiredViewAsType(source, R.id.lv_yaoqing_list, "field 'lvYaoqingList'", ListView.class);
    target.tvMytishi = finder.findRequiredViewAsType(source, R.id.tv_my_tishi, "field 'tvMytishi'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind() finds target already null and throws. Callers must therefore unbind
    // exactly once.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Detaching the listener drops the view's reference to this binding and to the activity, so
    // neither is kept alive through the view.
    backView.setOnClickListener(null);
    backView = null;
    target.tvBack = null;
    target.lvYaoqingList = null;
    target.tvMytishi = null;

    this.target = null;
  }
}
