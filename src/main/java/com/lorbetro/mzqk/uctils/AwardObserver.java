/*
 * Turns the response of an award request into callbacks. A success body is cast to JiangLiBean and
 * its amount goes to the AwardCallback unchanged, followed by a toast. Any error becomes onError.
 */
package com.lorbetro.mzqk.uctils;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lorbetro.mzqk.bean.JiangLiBean;
import com.lorbetro.mzqk.net.BaseObserver;

final class AwardObserver extends BaseObserver {
    final AwardRequester.AwardCallback callback;

    AwardObserver(Activity activity, ProgressDialog progressDialog, AwardRequester.AwardCallback callback) {
        super(activity, progressDialog);
        this.callback = callback;
    }

    @Override
    protected void onHandleSuccess(Object t) {
        handleAward((JiangLiBean) t);
    }

    protected void handleAward(JiangLiBean award) {
        callback.onSuccess(award.getAmount());
        // The toast divides by 100 in floating point, so an amount of 250 reads "获取2.5元奖励". The
        // callback above still receives 250.
        ToastUtils.show("获取" + award.getAmount() / 100d + "元奖励");
    }

    @Override
    public void onHandleError(int code, String msg) {
        // The error code and message are dropped; the callback only learns that the request
        // failed.
        callback.onError();
    }
}
