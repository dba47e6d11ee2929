/*
 * Handles a successful SMS-code request on the login screen. It shows a confirmation toast, then
 * restarts the activity's shared countdown on the send-SMS view.
 */
package com.lorbetro.mzqk.activity;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lorbetro.mzqk.bean.MYBean;
import com.lorbetro.mzqk.net.BaseObserver;
import com.lorbetro.mzqk.uctils.ToastUtils;

class SendSmsObserver extends BaseObserver {

    final LginActivity activity;

    SendSmsObserver(LginActivity activity, Activity context, ProgressDialog dialog) {
        super(context, dialog);
        this.activity = activity;
    }

    @Override

    protected void onHandleSuccess(Object t) {
        // The success payload is cast to MYBean. A payload of any other type throws
        // ClassCastException at this line.
        onSendSmsSuccess((MYBean) t);
    }

    protected void onSendSmsSuccess(MYBean bean) {
        ToastUtils.show("验证码已发送至您的手机请注意查收");

        // restart the countdown on the send-sms button
        activity.smsCountDown.setTextView(activity.tvLginSendSms);
        // Cancelling before starting stops any run left over from an earlier send, so a second tap
        // does not leave two countdowns running.
        activity.smsCountDown.cancel();
        activity.smsCountDown.start();
    }
}
