/*
 * Binds ZhiFuBaoActivity's balance text, four option radio buttons, the money text, the back image
 * and a submit view. Five of these are wired to debounced listeners: the four options and the
 * money text all go to onViewClicked(view), and the submit view goes to tixian(). unbind()
 * detaches all six listeners and nulls the fields once.
 */
package com.lorbetro.mzqk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorbetro.mzqk.R;

public class ZhiFuBaoBinding<T extends ZhiFuBaoActivity> implements Unbinder {
  protected T target;

  private View noviceView;

  private View tixian30View;

  private View tixian50View;

  private View tixian80View;

  private View moneyView;

  private View tixianView;

  public ZhiFuBaoBinding(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    View view;
    // The balance text is only displayed, so it is bound as a field with no listener.
    target.tvMyYue = finder.findRequiredViewAsType(source, R.id.tv_my_yue, "field 'tvMyYue'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_my_ti_xinshou, "field 'tvMyTiXinshou' and method 'onViewClicked'");
    target.tvMyTiXinshou = finder.castView(view, R.id.tv_my_ti_xinshou, "field 'tvMyTiXinshou'", RadioButton.class);
    noviceView = view;
    view.setOnClickListener(new ZhiFuBaoNoviceClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_my_ti_30, "field 'tvMyTi30' and method 'onViewClicked'");
    target.tvMyTi30 = finder.castView(view, R.id.tv_my_ti_30, "field 'tvMyTi30'", RadioButton.class);
    tixian30View = view;
    view.setOnClickListener(new ZhiFuBao30ClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_my_ti_50, "field 'tvMyTi50' and method 'onViewClicked'");
    target.tvMyTi50 = finder.castView(view, R.id.tv_my_ti_50, "field 'tvMyTi50'", RadioButton.class);
    tixian50View = view;
    view.setOnClickListener(new ZhiFuBao50ClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_my_ti_80, "field 'tvMyTi80' and method 'onViewClicked'");
    target.tvMyTi80 = finder.castView(view, R.id.tv_my_ti_80, "field 'tvMyTi80'", RadioButton.class);
    tixian80View = view;
    view.setOnClickListener(new ZhiFuBao80ClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_my_ti_money, "field 'tvMyTiMoney' and method 'onViewClicked'");
    target.tvMyTiMoney = finder.castView(view, R.id.tv_my_ti_money, "field 'tvMyTiMoney'", TextView.class);
    moneyView = view;
    view.setOnClickListener(new ZhiFuBaoMoneyClickListener(this, target));
    // tvBack is bound without a click listener, so nothing in this binding handles taps on it.
    target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_zhifu_back, "field 'tvBack'", ImageView.class);
    // The submit view is wanted only for its click handler. No field on the activity receives it,
    // and it is kept only in tixianView so the listener can be removed.
    view = finder.findRequiredView(source, R.id.tv_zhifu_tixian, "method 'tixian'");
    tixianView = view;
    view.setOnClickListener(new ZhiFuBaoTixianClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The second call to unbind() throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    noviceView.setOnClickListener(null);
    tixian30View.setOnClickListener(null);
    tixian50View.setOnClickListener(null);
    tixian80View.setOnClickListener(null);
    moneyView.setOnClickListener(null);
    tixianView.setOnClickListener(null);
    // The saved views are nulled only after every listener has been detached; clearing them
    // earlier would leave listeners that could no longer be reached to remove.
    noviceView = tixian30View = tixian50View = tixian80View = moneyView = tixianView = null;
    target.tvMyYue = null;
    target.tvMyTiXinshou = null;
    target.tvMyTi30 = null;
    target.tvMyTi50 = null;
    target.tvMyTi80 = null;
    target.tvMyTiMoney = null;
    target.tvBack = null;

    this.target = null;
  }
}
