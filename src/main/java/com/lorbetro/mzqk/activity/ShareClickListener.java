/*
 * Debounced click handler that passes the clicked view to ShareActivity.onViewClicked for its id
 * switch.
 */
package com.lorbetro.mzqk.activity;

import android.view.View;

class ShareClickListener extends butterknife.internal.DebouncingOnClickListener {
  ShareActivity activity;

  ShareClickListener(ShareActivity activity) {
    this.activity = activity;
  }

  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
