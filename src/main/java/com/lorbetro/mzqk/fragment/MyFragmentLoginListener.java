/*
 * On login, stops tvLogin from taking clicks and shows a fixed label followed by the DeviceUtils
 * user id for the fragment's context.
 */
package com.lorbetro.mzqk.fragment;

import com.lorbetro.mzqk.MainActivity;
import com.lorbetro.mzqk.uctils.DeviceUtils;

class MyFragmentLoginListener implements MainActivity.LoginListener {
  final MyFragment fragment;

  MyFragmentLoginListener(MyFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLogin() {
    fragment.tvLogin.setClickable(false);
    fragment.tvLogin.setText("示例ID: " + DeviceUtils.getUserId(fragment.context));
  }
}
