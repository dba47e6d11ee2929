/*
 * On success, reads the result as a YYListBean and, if it has a URL, starts the DownGGUtils
 * service with that URL and fixed text extras, then shows a toast. Any error shows one fixed
 * toast.
 */
package com.lorbetro.mzqk.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;

import com.lorbetro.mzqk.bean.YYListBean;
import com.lorbetro.mzqk.net.BaseObserver;
import com.lorbetro.mzqk.uctils.DownGGUtils;
import com.lorbetro.mzqk.uctils.ToastUtils;

class MyFragmentUpdateObserver extends BaseObserver {
  final MyFragment fragment;

  MyFragmentUpdateObserver(MyFragment fragment, Activity activity, ProgressDialog dialog) {
    super(activity, dialog);
    this.fragment = fragment;
  }

  @Override
  protected void onHandleSuccess(Object t) {
    // The cast throws ClassCastException if the success value is not a YYListBean.
    startDownload((YYListBean) t);
  }

  protected void startDownload(YYListBean update) {
    // A null bean, or a null or empty URL, ends here with no service started and no toast.
    if (update != null) {
      if (!TextUtils.isEmpty(update.getUrl())) {
        Intent intent = new Intent(fragment.context, DownGGUtils.class);
        intent.putExtra("downloadurl", update.getUrl());
        intent.putExtra("teile", "示例App");
        intent.putExtra("descrption", "示例App\n看资讯赚零花钱！");
        fragment.context.startService(intent);
        ToastUtils.show("已开始下载");
      }
    }
  }

  @Override
  public void onHandleError(int code, String msg) {
    ToastUtils.show("已经是最新版本");
  }
}
