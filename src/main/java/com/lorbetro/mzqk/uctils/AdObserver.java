package com.lorbetro.mzqk.uctils;

import android.app.ProgressDialog;

import com.lorbetro.mzqk.base.BaseActivity;
import com.lorbetro.mzqk.bean.MyGGbean;
import com.lorbetro.mzqk.net.BaseObserver;

/** The app's own ads: handed to the GGManager's listener. */
class AdObserver extends BaseObserver {
    final GGManager owner;
    final GGManager.GGLoadListener listener;

    AdObserver(GGManager owner, BaseActivity activity, ProgressDialog progressDialog, GGManager.GGLoadListener listener) {
        super(activity, progressDialog);
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    protected void onHandleSuccess(Object t) {
        listener.onLoaded(((MyGGbean) t).getList());
    }
}
