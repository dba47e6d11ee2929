/*
 * Handles a login reply for LginActivity. It saves the uid and sso, opens PhoneYanActivity for a
 * new user and MainActivity otherwise, and finishes the login screen. Errors are only shown as a
 * toast.
 */
package com.lorbetro.mzqk.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import com.lorbetro.mzqk.MainActivity;
import com.lorbetro.mzqk.bean.LoginBean;
import com.lorbetro.mzqk.net.BaseObserver;
import com.lorbetro.mzqk.uctils.DeviceUtils;
import com.lorbetro.mzqk.uctils.ToastUtils;

class PlatformLoginObserver extends BaseObserver {
    /**
     * The login screen that navigation starts from and that is finished afterwards.
     */
    final LginActivity activity;

    /**
     * The context goes to BaseObserver, and the activity is kept separately for saving and
     * navigation.
     */
    PlatformLoginObserver(LginActivity activity, Activity context, ProgressDialog dialog) {
        super(context, dialog);
        this.activity = activity;
    }

    @Override

    protected void onHandleSuccess(Object t) {
        // Any payload other than a LoginBean throws ClassCastException before anything is saved.
        onLoginSuccess((LoginBean) t);
    }

    protected void onLoginSuccess(LoginBean bean) {
        // Both values are stored before either screen starts. A null getUser() throws here, before
        // any navigation.
        DeviceUtils.saveUid(activity, bean.getUser().getUid());
        DeviceUtils.saveSso(activity, bean.getSso());
        // Only exactly 1 goes to PhoneYanActivity; 0 or any other value goes to MainActivity.
        if (bean.getNewbie() == 1) {//1表示新用户
            Intent intent = new Intent(activity, PhoneYanActivity.class);
            // No "login" extra is passed here; PhoneYanActivity adds it itself when it moves on to
            // MainActivity.
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("login", 1);
            activity.startActivity(intent);
        }
        // Finishing removes this login screen from the back stack, so Back from the next screen
        // does not return to it.
        activity.finish();
    }

    @Override
    public void onHandleError(int code, String msg) {
        // Code and message are joined with no separator, e.g. 500 and "fail" show "500fail".
        ToastUtils.show(code + msg);
    }

}
