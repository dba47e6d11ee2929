/*
 * Debounced back click for ReWebActivity; it calls onViewClicked, which finishes the screen.
 */
package com.lorbetro.mzqk.activity;

import android.view.View;

class ReWebBackClickListener extends butterknife.internal.DebouncingOnClickListener {
  ReWebActivity activity;

  ReWebBackClickListener(ReWebActivity activity) {
    this.activity = activity;
  }

  public void doClick(View view) {
    activity.onViewClicked();
  }
}
