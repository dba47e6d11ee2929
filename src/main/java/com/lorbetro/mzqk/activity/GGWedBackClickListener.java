/*
 * Routes a tap on GGWed's back view to the activity's onViewClicked(). Butter Knife's debouncing
 * base class drops rapid repeat taps before doClick runs.
 */
package com.lorbetro.mzqk.activity;

import android.view.View;

class GGWedBackClickListener extends butterknife.internal.DebouncingOnClickListener {
  GGWedBinding binding;

  GGWed activity;

  GGWedBackClickListener(GGWedBinding binding, GGWed activity) {
    this.binding = binding;
    this.activity = activity;
  }

  public void doClick(View view) {
    activity.onViewClicked();
  }
}
