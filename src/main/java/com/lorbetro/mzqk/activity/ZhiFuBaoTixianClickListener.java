/*
 * Routes a tap on ZhiFuBaoActivity's submit view to tixian(). The debouncing base class drops
 * rapid repeat taps.
 */
package com.lorbetro.mzqk.activity;

import android.view.View;

class ZhiFuBaoTixianClickListener extends butterknife.internal.DebouncingOnClickListener {
  ZhiFuBaoBinding binding;

  ZhiFuBaoActivity activity;

  ZhiFuBaoTixianClickListener(ZhiFuBaoBinding binding, ZhiFuBaoActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  public void doClick(View view) {
      activity.tixian();
  }
}
