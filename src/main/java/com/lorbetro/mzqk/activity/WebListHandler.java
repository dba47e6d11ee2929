package com.lorbetro.mzqk.activity;

import android.os.Handler;
import android.os.Message;

import com.lorbetro.mzqk.bean.ReCiBean;

import java.util.List;

class WebListHandler extends Handler {
  WebListActivity activity;

  WebListHandler(WebListActivity activity) {
    this.activity = activity;
  }

  /**
   * Only message 110 is handled; any other code is ignored.
   */
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    // WebListDataCallback sends 110 with the new words, added here on the main thread so the
    // adapter redraws with them.
    if(msg.what==110){
        activity.wordList.addAll((List<ReCiBean>) msg.obj);
        activity.wordAdapter.notifyDataSetChanged();
    }

  }
}
