/*
 * Receives the bindPhone reply for PhoneYanActivity. Only success is overridden, so errors take
 * BaseObserver's default path and leave the user on the binding screen.
 */
package com.lorbetro.mzqk.activity;

import android.app.ProgressDialog;

import com.lorbetro.mzqk.net.BaseObserver;
import com.lorbetro.mzqk.uctils.DeviceUtils;

/** The phone is bound: it becomes the account, and MainActivity opens with the login signal. */
class PhoneBindObserver extends BaseObserver {

    final PhoneYanActivity activity;

    /**
     * The number exactly as sent with the request, already trimmed by the activity.
     */
    final String phone;

    PhoneBindObserver(PhoneYanActivity activity, String phone, ProgressDialog dialog) {
        super(activity, dialog);
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    protected void onHandleSuccess(Object t) {
        // Saved before toMain, so the account is stored before MainActivity starts.
        DeviceUtils.saveAccount(activity, phone);
        activity.toMain();
    }
}
