/*
 * Takes the share screen's search result from BaseObserver, which is given the activity and the
 * progress dialog, casts it to SoDaoBean and passes it to showResults.
 */
package com.lorbetro.mzqk.activity;

import android.app.ProgressDialog;

import com.lorbetro.mzqk.bean.SoDaoBean;
import com.lorbetro.mzqk.net.BaseObserver;

class ShareSearchObserver extends BaseObserver {
  ShareActivity activity;

  ShareSearchObserver(ShareActivity activity, ProgressDialog dialog) {
    super(activity, dialog);
    this.activity = activity;
  }

  protected void onHandleSuccess(Object object) {
    activity.showResults((SoDaoBean) object);
  }
}
