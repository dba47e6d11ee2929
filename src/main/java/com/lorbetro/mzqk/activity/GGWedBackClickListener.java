package com.lorbetro.mzqk.activity;

import android.view.View;

class GGWedBackClickListener extends butterknife.a.a_2 {
  GGWedBinding binding;

  GGWed activity;

  GGWedBackClickListener(GGWedBinding binding, GGWed activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Calls the no-argument onViewClicked; the view is dropped.
   */
  public void a(View p0) {
    activity.onViewClicked();
  }
}
