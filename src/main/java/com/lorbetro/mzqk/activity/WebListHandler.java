package com.lorbetro.mzqk.activity;

import android.os.Handler;
import android.os.Message;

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
    // WebListDataCallback sends 110 after adding to wordList, so the adapter redraws with the new
    // words.
    if(msg.what==110){
        activity.wordAdapter.notifyDataSetChanged();
    }

  }
}
