package com.lorbetro.mzqk.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.lorbetro.mzqk.uctils.DeviceUtils;

class WebListShareClickListener implements View.OnClickListener {
  WebListActivity activity;

  WebListShareClickListener(WebListActivity activity) {
    this.activity = activity;
  }

  /**
   * Acts as a toggle. A showing popup is dismissed. Otherwise the invite text with this device's
   * code goes to the clipboard, the window is dimmed and the popup shows.
   */
  public void onClick(View view) {
    if(activity.sharePopup.isShowing()){
        activity.sharePopup.dismiss();
    }else {
        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText("看新闻拿大红包，想领取点此进入，填我邀请码" + DeviceUtils.getInviteCode(activity) + "红包会更多！");
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Alpha 0.6 dims the activity; WebListPopupDismissListener sets it back to 1.
        lp.alpha = 0.6f;
        activity.getWindow().setAttributes(lp);
        activity.sharePopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
  }
}
