/*
 * Routes a tap on WebListActivity's back image to its onViewClicked(). Rapid repeat taps are
 * debounced.
 */
package com.lorbetro.mzqk.activity;

import android.view.View;

class WebListBackClickListener extends butterknife.internal.DebouncingOnClickListener {
  WebListBinding binding;

  WebListActivity activity;

  WebListBackClickListener(WebListBinding binding, WebListActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  public void doClick(View view) {
    activity.onViewClicked();
  }
}
