/*
 * Network callback for the help list request. On success the response is cast to HelpListsBean,
 * its help list is wrapped in a new HelpCenterAdapter, and that adapter is set on the activity's
 * list view.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lorbetro.mzqk.adapter.HelpCenterAdapter;
import com.lorbetro.mzqk.bean.HelpListsBean;
import com.lorbetro.mzqk.net.BaseObserver;

class HelpListObserver extends BaseObserver {
    private final HelpAndFanActivity activity;

    HelpListObserver(HelpAndFanActivity activity, Activity context, ProgressDialog progressDialog) {
        super(context, progressDialog);
        this.activity = activity;

    }

    @Override
    protected void onHandleSuccess(Object t) {
        // A response of any other type throws ClassCastException here.
        showHelpList((HelpListsBean) t);
    }

    protected void showHelpList(HelpListsBean helpListsBean) {
        // 设置 adapter
        activity.helpAdapter = new HelpCenterAdapter(activity, helpListsBean.getHelpList());
        activity.lvHelpList.setAdapter(activity.helpAdapter);
    }

}
