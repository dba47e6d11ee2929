/*
 * On popup dismissal, sets the window alpha back to 1, which undoes the 0.6 dim that
 * WebListShareClickListener applies when it shows the share popup.
 */
package com.lorbetro.mzqk.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class WebListPopupDismissListener implements PopupWindow.OnDismissListener {
  WebListActivity activity;

  WebListPopupDismissListener(WebListActivity activity) {
    this.activity = activity;
  }

  public void onDismiss() {
    WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
    lp.alpha = 1f;
    activity.getWindow().setAttributes(lp);
  }
}
