/*
 * Turns a help-list answer into a fresh adapter on the fragment's RecyclerView. Dismissing the
 * loading dialog and showing error toasts come from BaseObserver.
 */
package com.lorbetro.mzqk.fragment;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lorbetro.mzqk.adapter.GongLueAdapter;
import com.lorbetro.mzqk.bean.HelpListsBean;
import com.lorbetro.mzqk.net.BaseObserver;

/**
 * Shows the loaded questions in the fragment's list.
 */
class FanKuiListObserver extends BaseObserver {
    final GongLueFragment fragment;

    FanKuiListObserver(GongLueFragment fragment, Activity activity, ProgressDialog progressDialog) {
        super(activity, progressDialog);
        this.fragment = fragment;
    }

    @Override
    protected void onHandleSuccess(Object t) {
        // A HelpListsBean is not a List, so BaseObserver calls this once per answer. Each call
        // replaces the old adapter rather than adding rows to it.
        fragment.adapter = new GongLueAdapter(((HelpListsBean) t).getHelpList());
        fragment.rcGonglueList.setAdapter(fragment.adapter);
    }
}
