/*
 * Network callback for a help submission. On success the response is cast to MYBean, the
 * HelpActivy is finished and a toast confirms the submission.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lorbetro.mzqk.bean.MYBean;
import com.lorbetro.mzqk.net.BaseObserver;
import com.lorbetro.mzqk.uctils.ToastUtils;

class HelpSubmitObserver extends BaseObserver {
    private final HelpActivy helpActivity;

    HelpSubmitObserver(HelpActivy helpActivity, Activity context, ProgressDialog progressDialog) {
        super(context, progressDialog);
        this.helpActivity = helpActivity;

    }

    @Override
    protected void onHandleSuccess(Object t) {
        // A response of another type throws ClassCastException before the activity is finished.
        handleSubmitSuccess((MYBean) t);
    }

    protected void handleSubmitSuccess(MYBean user) {
        helpActivity.finish();
        ToastUtils.show("提交成功");
    }
}
