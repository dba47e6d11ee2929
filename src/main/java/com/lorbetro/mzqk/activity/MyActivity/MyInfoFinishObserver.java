/*
 * Handles the reply to a MyInfoActivity request by closing the activity whatever the outcome. A
 * success casts the response to StudentListBean and hands it to finishAfterSuccess, which finishes
 * without reading it. An error code and message also just finish.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;

import com.lorbetro.mzqk.bean.StudentListBean;
import com.lorbetro.mzqk.net.BaseObserver;

class MyInfoFinishObserver extends BaseObserver {
    final MyInfoActivity activity;

    MyInfoFinishObserver(MyInfoActivity activity, Activity context, ProgressDialog dialog) {
        super(context, dialog);
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onHandleSuccess(Object data) {
        // The cast throws ClassCastException if the response is not a StudentListBean.
        finishAfterSuccess((StudentListBean) data);
    }

    @SuppressLint("WrongConstant")
    protected void finishAfterSuccess(StudentListBean mStudentListBean) {
        activity.finish();
    }

    @Override
    public void onHandleError(int code, String msg) {
        activity.finish();
    }
}
