package com.lorbetro.mzqk.activity;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import com.lorbetro.mzqk.bean.ReCiBean;

import java.io.IOException;
import java.util.List;

/**
 * Appends related words from a response to wordList, then signals WebListHandler to refresh.
 */
class WebListDataCallback implements Callback {
  WebListActivity activity;

  WebListDataCallback(WebListActivity activity) {
    this.activity = activity;
  }

  /**
   * Failure does nothing, and wordList stays as it was.
   */
  public void onFailure(Call p0, IOException p1) {
  }

    public void onResponse(Call p0, Response p1) throws IOException {
        String string = p1.body().string();
        // A null string adds nothing. Parsed items are appended to wordList, not swapped in, and
        // message 110 triggers the adapter refresh.
        if (string != null) {

            List<ReCiBean> list = new com.google.gson.Gson().fromJson(string, new ReCiBeanListType(this).getType());

            for (int i = 0; i < list.size(); i++) {
                activity.wordList.add(list.get(i));
            }

            activity.handler.sendEmptyMessage(110);
        }
    }
}
