/*
 * Receives the channel request's reply for MainActivity. A success result is cast to YYListBean,
 * and when it holds a non-empty URL, MainActivity.showPopup opens the download popup with it. Null
 * results, empty URLs and errors do nothing here.
 */
package com.lorbetro.mzqk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.TextUtils;

import com.lorbetro.mzqk.bean.YYListBean;
import com.lorbetro.mzqk.net.BaseObserver;

class ChannelObserver extends BaseObserver {
    final MainActivity activity;

    ChannelObserver(MainActivity mainActivity, Activity context, ProgressDialog progressDialog) {
        super(context, progressDialog);
        activity = mainActivity;
    }

    @Override
    protected void onHandleSuccess(Object t) {
        onChannelLoaded((YYListBean) t);
    }

    protected void onChannelLoaded(YYListBean t) {
        if (t != null && !TextUtils.isEmpty(t.getUrl())) {
            activity.showPopup(t.getUrl());
        }
    }

    @Override
    public void onHandleError(int code, String msg) {

    }

}
