/*
 * Handles a successful SMS-code request on the phone verification screen. It shows a confirmation
 * toast, then restarts the activity's shared countdown on the verification text view.
 */
package com.lorbetro.mzqk.activity;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lorbetro.mzqk.bean.MYBean;
import com.lorbetro.mzqk.net.BaseObserver;
import com.lorbetro.mzqk.uctils.ToastUtils;

class PhoneSmsObserver extends BaseObserver {

    final PhoneYanActivity activity;

    PhoneSmsObserver(PhoneYanActivity activity, Activity context, ProgressDialog dialog) {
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
        // restart the countdown on the verification button
        activity.smsCountDown.setTextView(activity.tvBangdingYanzheng);
        // Cancelling before starting stops any run left over from an earlier request, so only one
        // countdown drives the view.
        activity.smsCountDown.cancel();
        activity.smsCountDown.start();
    }
}
