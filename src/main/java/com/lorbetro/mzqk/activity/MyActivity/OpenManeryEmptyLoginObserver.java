package com.lorbetro.mzqk.activity.MyActivity;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lorbetro.mzqk.bean.LoginBean;
import com.lorbetro.mzqk.net.BaseObserver;

class OpenManeryEmptyLoginObserver extends BaseObserver {
    final OpenManeryActivity activity;

    OpenManeryEmptyLoginObserver(OpenManeryActivity activity, Activity context, ProgressDialog dialog) {
        super(context, dialog);
        this.activity = activity;
    }

    @Override
    protected void onHandleSuccess(Object data) {
        LoginBean mLoginBean = (LoginBean) data;
        handleLogin(mLoginBean);
    }

    /**
     * Success does nothing here; error handling is left to BaseObserver, since onHandleError is
     * not overridden.
     */
    protected void handleLogin(LoginBean mLoginBean) {
    }
}
