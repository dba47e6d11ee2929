/*
 * Success observer for the own-ad request. The activity and progress dialog go to BaseObserver,
 * and on success the result is cast to MyGGbean and its list handed to the listener.
 */
package com.lorbetro.mzqk.uctils;

import android.app.ProgressDialog;

import com.lorbetro.mzqk.base.BaseActivity;
import com.lorbetro.mzqk.bean.MyGGbean;
import com.lorbetro.mzqk.net.BaseObserver;

/**
 * Hands the own-ad list of GGManager.loadMyGG to its listener.
 */
final class AdObserver extends BaseObserver {
    final GGManager manager;
    final GGManager.GGLoadListener listener;

    AdObserver(GGManager manager, BaseActivity activity, ProgressDialog progressDialog, GGManager.GGLoadListener listener) {
        super(activity, progressDialog);
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    protected void onHandleSuccess(Object t) {
        // A result that is not a MyGGbean throws ClassCastException here.
        listener.onLoaded(((MyGGbean) t).getList());
    }
}
