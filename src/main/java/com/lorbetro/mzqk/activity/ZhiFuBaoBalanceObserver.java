/*
 * Handles the profile reply for ZhiFuBaoActivity and writes the balance into its tvMyYue.
 */
package com.lorbetro.mzqk.activity;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lorbetro.mzqk.bean.StudentListBean;
import com.lorbetro.mzqk.net.BaseObserver;

/**
 * Shows the balance (fen) of the user's profile in yuan.
 */
class ZhiFuBaoBalanceObserver extends BaseObserver<StudentListBean> {
    final ZhiFuBaoActivity activity;

    ZhiFuBaoBalanceObserver(ZhiFuBaoActivity activity, Activity context, ProgressDialog dialog) {
        super(context, dialog);
        this.activity = activity;
    }

    @Override
    protected void onHandleSuccess(StudentListBean bean) {
        // Dividing by 100d keeps the cents: 1234 shows as 12.34. 3000 shows as 30.0, because
        // String.valueOf of a double keeps at least one decimal.
        activity.tvMyYue.setText(String.valueOf(bean.getMoney() / 100d));
    }
}
