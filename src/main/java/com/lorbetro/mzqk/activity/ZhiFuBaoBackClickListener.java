/*
 * Closes ZhiFuBaoActivity on click. As a plain OnClickListener, it has no debouncing, unlike the
 * Butter Knife listeners next to it.
 */
package com.lorbetro.mzqk.activity;

import android.view.View;

class ZhiFuBaoBackClickListener implements View.OnClickListener {
  ZhiFuBaoActivity activity;

  ZhiFuBaoBackClickListener(ZhiFuBaoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
