/*
 * Routes a tap on YaoQingActivity's back view to its onViewClicked(). The debouncing base class
 * drops rapid repeat taps.
 */
package com.lorbetro.mzqk.activity;

import android.view.View;

class YaoQingBackClickListener extends butterknife.internal.DebouncingOnClickListener {
  YaoQingBinding binding;

  YaoQingActivity activity;

  YaoQingBackClickListener(YaoQingBinding binding, YaoQingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  public void doClick(View view) {
    activity.onViewClicked();
  }
}
