/*
 * Reply handler for the credits-mall request: it casts the result to DuiBaBean, passes its URL
 * through Httpget.route and loads the result into the activity's wvNewSo.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lorbetro.mzqk.bean.DuiBaBean;
import com.lorbetro.mzqk.net.BaseObserver;
import com.lorbetro.mzqk.net.Httpget;

/**
 * Opens the credits mall's address in the page.
 */
class CreditUrlObserver extends BaseObserver {
    final CreditActivity activity;

    CreditUrlObserver(CreditActivity activity, Activity context, ProgressDialog progressDialog) {
        super(context, progressDialog);
        this.activity = activity;
    }

    @Override
    protected void onHandleSuccess(Object t) {
        // By this point CreditActivity has already enabled JavaScript and set the client in
        // initData.
        activity.wvNewSo.loadUrl(Httpget.route(((DuiBaBean) t).getUrl()));
    }
}
