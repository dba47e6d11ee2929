/*
 * Reply handler shared by the help and feedback requests of HelpCentnetActivity: it walks
 * getHelpList and writes the matching item into tvHelpCentent.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lorbetro.mzqk.bean.HelpListsBean;
import com.lorbetro.mzqk.net.BaseObserver;

/**
 * Shows the item of the list whose id is the one the screen was opened with.
 */
class HelpCentnetObserver extends BaseObserver<HelpListsBean> {
    private final HelpCentnetActivity activity;

    HelpCentnetObserver(HelpCentnetActivity activity, Activity context, ProgressDialog progressDialog) {
        super(context, progressDialog);
        this.activity = activity;
    }

    @Override
    protected void onHandleSuccess(HelpListsBean bean) {
        for (HelpListsBean.HelpListBean item : bean.getHelpList()) {
            // Each item whose id equals activity.id is written as title, blank line, content; with
            // no match the text stays as it is, and with several matches the last one wins.
            if (item.getId() == activity.id) {
                activity.tvHelpCentent.setText(item.getTitle() + "\n\n" + item.getContent());
            }
        }
    }
}
