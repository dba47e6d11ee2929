/*
 * Takes the friend-list result delivered by BaseObserver and shows it on GetMoneyActivity. Entries
 * appear in the list view; with no entries, the tip text shows instead.
 */
package com.lorbetro.mzqk.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;

import com.lorbetro.mzqk.adapter.FriendListAdapter;
import com.lorbetro.mzqk.bean.MyGGbean;
import com.lorbetro.mzqk.net.BaseObserver;

class GetMoneyObserver extends BaseObserver {
  GetMoneyActivity activity;

  GetMoneyObserver(GetMoneyActivity activity, Activity context, ProgressDialog dialog) {
    super(context, dialog);
    this.activity = activity;
  }

  @Override
  protected void onHandleSuccess(Object object) {
    showYaoqingList((MyGGbean) object);

  }

  /**
   * 赋值 我的好友列表
   */
  protected void showYaoqingList(MyGGbean bean) {

    // Null and empty arrays are handled alike; for example, size 0 hides the list and shows
    // tvMytishi. Each success builds a new FriendListAdapter, which replaces any adapter set
    // earlier.
    if (bean.getArray()!=null&&bean.getArray().size() > 0) {
        activity.lvYaoqingList.setVisibility(View.VISIBLE);
        activity.tvMytishi.setVisibility(View.GONE);
        activity.lvYaoqingList.setAdapter(new FriendListAdapter(activity,bean.getArray()));
    } else {
        activity.tvMytishi.setVisibility(View.VISIBLE);
        activity.lvYaoqingList.setVisibility(View.GONE);
    }
  }

  @SuppressLint("WrongConstant")
  @Override
  public void onHandleError(int code, String msg) {

  }



}
