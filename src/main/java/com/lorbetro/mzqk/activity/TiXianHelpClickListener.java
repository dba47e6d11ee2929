/*
 * Routes a tap on TiXianActivty's help button to onViewClicked(view), the same handler as the back
 * view. Rapid repeats are debounced.
 */
package com.lorbetro.mzqk.activity;

import android.view.View;

class TiXianHelpClickListener extends butterknife.internal.DebouncingOnClickListener {
  TiXianBinding binding;

  TiXianActivty activity;

  TiXianHelpClickListener(TiXianBinding binding, TiXianActivty activity) {
    this.binding = binding;
    this.activity = activity;
  }

  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
