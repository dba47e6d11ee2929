/*
 * Routes a tap on TiXianActivty's back view to onViewClicked(view). The activity tells taps apart
 * by the view passed in, and rapid repeats are debounced.
 */
package com.lorbetro.mzqk.activity;

import android.view.View;

class TiXianBackClickListener extends butterknife.internal.DebouncingOnClickListener {
  TiXianBinding binding;

  TiXianActivty activity;

  TiXianBackClickListener(TiXianBinding binding, TiXianActivty activity) {
    this.binding = binding;
    this.activity = activity;
  }

  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
