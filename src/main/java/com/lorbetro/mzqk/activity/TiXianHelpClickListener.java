package com.lorbetro.mzqk.activity;

import android.view.View;

/**
 * Forwards help clicks to the same onViewClicked(View) as the back button, passing the clicked
 * view.
 */
class TiXianHelpClickListener extends butterknife.a.a_2 {
  TiXianBinding binding;

  TiXianActivty activity;

  TiXianHelpClickListener(TiXianBinding binding, TiXianActivty activity) {
    this.binding = binding;
    this.activity = activity;
  }

  public void a(View p0) {
    activity.onViewClicked(p0);
  }
}
