package com.lorbetro.mzqk.activity;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import com.lorbetro.mzqk.bean.ReCiBean;

import java.io.IOException;
import java.util.List;

/**
 * Hands related words from a response to WebListHandler, which appends them to wordList and
 * refreshes.
 */
class WebListDataCallback implements Callback {
  WebListActivity activity;

  WebListDataCallback(WebListActivity activity) {
    this.activity = activity;
  }

  /**
   * Failure does nothing, and wordList stays as it was.
   */
  public void onFailure(Call call, IOException e) {
  }

    public void onResponse(Call call, Response response) throws IOException {
        String string = response.body().string();
        // A null string adds nothing. Message 110 carries the parsed items to the main thread,
        // where they are appended to wordList, not swapped in, and the adapter refreshes.
        if (string != null) {

            List<ReCiBean> list = new com.google.gson.Gson().fromJson(string, new ReCiBeanListType(this).getType());

            activity.handler.obtainMessage(110, list).sendToTarget();
        }
    }
}
