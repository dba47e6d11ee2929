/*
 * Handles the responses to the list request sent by YYXZFragment.loadData. Each non-null
 * YYListBean is appended to the fragment's list and the adapter is redrawn, a null one shows a
 * toast, and completion or an error stops the refresh spinner.
 */
package com.lorbetro.mzqk.fragment.yyxzfragment;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lorbetro.mzqk.bean.YYListBean;
import com.lorbetro.mzqk.net.BaseObserver;
import com.lorbetro.mzqk.uctils.DebugLog;
import com.lorbetro.mzqk.uctils.ToastUtils;

class YYXZListObserver extends BaseObserver {
    final YYXZFragment fragment;

    YYXZListObserver(YYXZFragment yyxzFragment, Activity activity, ProgressDialog progressDialog) {
        super(activity, progressDialog);
        fragment = yyxzFragment;
    }

    @Override
    protected void onHandleSuccess(Object o) {
        // The cast assumes every success value is a YYListBean; any other type throws
        // ClassCastException.
        handleYYListBean((YYListBean) o);
    }

    protected void handleYYListBean(YYListBean yyListBean) {
        if (yyListBean == null) {
            ToastUtils.show("暂时无数据");
        } else {
           fragment.yyListBeans.add(yyListBean);
            fragment.adapter.notifyDataSetChanged();
            fragment.swipeRefreshLayout.setRefreshing(false);
        }
    }

    /** The list arrives one app at a time; an empty or null one stops the spinner too. */
    @Override
    public void onComplete() {
        super.onComplete();
        fragment.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onHandleError(int code, String msg) {
        DebugLog.log(code + msg + "wwwwwww");
        // The spinner is stopped only if it is still showing; the error code and message are only
        // logged.
        if (fragment.swipeRefreshLayout.isRefreshing()) {
            fragment.swipeRefreshLayout.setRefreshing(false);
        }
    }
}
