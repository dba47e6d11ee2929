/*
 * Routes a tap on ZhiFuBaoActivity's tvMyTi50 option to onViewClicked(view), which tells options
 * apart by the view passed in. Rapid repeats are debounced.
 */
package com.lorbetro.mzqk.activity;

import android.view.View;

class ZhiFuBao50ClickListener extends butterknife.internal.DebouncingOnClickListener {
  ZhiFuBaoBinding binding;

  ZhiFuBaoActivity activity;

  ZhiFuBao50ClickListener(ZhiFuBaoBinding binding, ZhiFuBaoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
