/*
 * On a successful login response, stores the account, uid and sso token through DeviceUtils and
 * leaves the login screen. New users go to one screen and everyone else goes to MainActivity.
 */
package com.lorbetro.mzqk.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import com.lorbetro.mzqk.MainActivity;
import com.lorbetro.mzqk.bean.LoginBean;
import com.lorbetro.mzqk.net.BaseObserver;
import com.lorbetro.mzqk.uctils.DeviceUtils;

class LoginObserver extends BaseObserver {
  String account;

  LginActivity activity;

  LoginObserver(LginActivity activity, Activity context, ProgressDialog dialog, String account) {
    super(context, dialog);
    this.account=account;
    this.activity = activity;
  }

  @Override
  protected void onHandleSuccess(Object object) {
    handleLogin((LoginBean) object);

  }

  /**
   * Expects bean.getUser() to be non-null. Values are saved before navigating so the next screen
   * can read them. newbie 1 opens PhoneLoginYaoActivity; any other value opens MainActivity with
   * extra login=1. finish() takes the login screen off the back stack.
   */
  protected void handleLogin(LoginBean bean) {
    DeviceUtils.saveAccount(activity, account);
    DeviceUtils.saveUid(activity, bean.getUser().getUid());
    DeviceUtils.saveSso(activity, bean.getSso());
    if (bean.getNewbie() == 1) {
      Intent intent = new Intent(activity, PhoneLoginYaoActivity.class);
      activity.startActivity(intent);
      activity.finish();

    } else {

      Intent intent = new Intent(activity, MainActivity.class);
      intent.putExtra("login", 1);
      activity.startActivity(intent);
      activity.finish();
    }
  }
}
