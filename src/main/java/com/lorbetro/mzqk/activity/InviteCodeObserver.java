/*
 * Response observer for the invite-code request: on success it calls toMain on its
 * PhoneLoginYaoActivity; everything else stays with BaseObserver and the given progress dialog.
 */
package com.lorbetro.mzqk.activity;

import android.app.ProgressDialog;

import com.lorbetro.mzqk.net.BaseObserver;

/** The invite code was taken: go on to MainActivity; a refused code stays on the screen. */
class InviteCodeObserver extends BaseObserver {

    final PhoneLoginYaoActivity activity;

    InviteCodeObserver(PhoneLoginYaoActivity activity, ProgressDialog dialog) {
        super(activity, dialog);
        this.activity = activity;
    }

    @Override
    protected void onHandleSuccess(Object t) {
        activity.toMain();
    }
}
