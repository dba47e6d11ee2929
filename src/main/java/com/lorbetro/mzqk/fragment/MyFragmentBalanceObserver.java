/*
 * Writes the fetched balance into the wallet tab's tvMyLingqu line.
 */
package com.lorbetro.mzqk.fragment;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lorbetro.mzqk.bean.StudentListBean;
import com.lorbetro.mzqk.net.BaseObserver;

/**
 * Shows the balance (fen) of the user's profile in yuan.
 */
class MyFragmentBalanceObserver extends BaseObserver<StudentListBean> {
  final MyFragment fragment;

  MyFragmentBalanceObserver(MyFragment fragment, Activity activity, ProgressDialog dialog) {
    super(activity, dialog);
    this.fragment = fragment;
  }

  @Override
  protected void onHandleSuccess(StudentListBean bean) {
    // Dividing by 100d keeps the cents: 1234 fen gives 12.34, so the line reads 余额 12.34元. Integer
    // division would show 12.
    fragment.tvMyLingqu.setText("余额 " + bean.getMoney() / 100d + "元");
  }
}
