package com.lorbetro.mzqk.activity;

import android.view.View;

class WebListBackClickListener extends butterknife.a.a_2 {
  WebListBinding binding;

  WebListActivity activity;

  WebListBackClickListener(WebListBinding binding, WebListActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Calls the no-argument onViewClicked; the clicked view is not passed on.
   */
  public void a(View p0) {
    activity.onViewClicked();
  }
}
