/*
 * Observer for the quit request that OpenManeryActivity sends from onDestroy; a successful reply
 * is cast to LoginBean and passed to onQuit, an empty protected hook, so the reply changes nothing
 * on screen.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lorbetro.mzqk.bean.LoginBean;
import com.lorbetro.mzqk.net.BaseObserver;

/** The reply to giving up the task when the page is left before the reward. */
class OpenManeryQuitObserver extends BaseObserver {
    final OpenManeryActivity activity;

    OpenManeryQuitObserver(OpenManeryActivity activity, Activity context, ProgressDialog dialog) {
        super(context, dialog);
        this.activity = activity;
    }

    @Override
    protected void onHandleSuccess(Object data) {
        // The cast expects the quit reply to be a LoginBean.
        onQuit((LoginBean) data);
    }

    /**
     * Success does nothing here; error handling is left to BaseObserver, since onHandleError is
     * not overridden.
     */
    protected void onQuit(LoginBean mLoginBean) {
    }
}
