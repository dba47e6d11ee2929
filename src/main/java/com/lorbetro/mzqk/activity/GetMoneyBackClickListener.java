/*
 * Routes a tap on GetMoneyActivity's back view to its onViewClicked(). The debouncing base class
 * drops rapid repeat taps before doClick runs.
 */
package com.lorbetro.mzqk.activity;

import android.view.View;

class GetMoneyBackClickListener extends butterknife.internal.DebouncingOnClickListener {
  GetMoneyBinding binding;

  GetMoneyActivity activity;

  GetMoneyBackClickListener(GetMoneyBinding binding, GetMoneyActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  public void doClick(View view) {
    activity.onViewClicked();
  }
}
