/*
 * Routes a tap on ZhiFuBaoActivity's tvMyTiMoney view to onViewClicked(view), the same handler as
 * the amount options. Rapid repeats are debounced.
 */
package com.lorbetro.mzqk.activity;

import android.view.View;

class ZhiFuBaoMoneyClickListener extends butterknife.internal.DebouncingOnClickListener {
  ZhiFuBaoBinding binding;

  ZhiFuBaoActivity activity;

  ZhiFuBaoMoneyClickListener(ZhiFuBaoBinding binding, ZhiFuBaoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
