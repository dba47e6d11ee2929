/*
 * Counts quick taps in MyFragment's clickCount and lastClickTime fields, then shows debug and app
 * info as a toast.
 */
package com.lorbetro.mzqk.fragment;

import android.view.View;

import com.lorbetro.mzqk.uctils.AppUtils;
import com.lorbetro.mzqk.uctils.ToastUtils;

class MyFragmentDoubleTapListener implements View.OnClickListener {
  final MyFragment fragment;

  MyFragmentDoubleTapListener(MyFragment fragment) {
    this.fragment = fragment;
  }

  // Repeated taps within two seconds of each other eventually show the debug info toast.
  @Override
  public void onClick(View view) {
    if (fragment.clickCount == 5) {
      ToastUtils.show(MyFragment.getDebugInfo(fragment.context) + AppUtils.getAppInfo(fragment.context));
      fragment.clickCount = 0;
    }
    // Timing runs from the tap that opened the window, not from the previous tap. From clickCount
    // 0, taps two to six inside 2000 ms lift the count to 5, and the next tap, whenever it comes,
    // shows the toast.
    if (System.currentTimeMillis() - fragment.lastClickTime > 2000) {
      fragment.lastClickTime = System.currentTimeMillis();
    } else {
      fragment.clickCount++;
    }
  }
}
