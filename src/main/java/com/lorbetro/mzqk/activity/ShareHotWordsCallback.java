/*
 * Turns the hot-word response into one flat list and gives it to the share screen's
 * hotWordAdapter. It is both the OkHttp callback and the Runnable it posts. onResponse parses and
 * flattens the groups on the network thread, then posts itself so that run() updates the adapter
 * on the UI thread.
 */
package com.lorbetro.mzqk.activity;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import com.lorbetro.mzqk.bean.ReCiBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The hot words of every group, handed to the search page's list on the main thread. A failure
 * leaves the list empty.
 */
class ShareHotWordsCallback implements Callback, Runnable {
  ShareActivity activity;
  List<ReCiBean.ListBean> words = new ArrayList<>();

  ShareHotWordsCallback(ShareActivity activity) {
    this.activity = activity;
  }

  public void onFailure(Call call, IOException e) {
  }

  public void onResponse(Call call, Response response) throws IOException {
    // The body is parsed as a JSON array of groups. string() reads the body and closes it, so it
    // can be called only once per response.
    List<ReCiBean> groups = new com.google.gson.Gson().fromJson(response.body().string(), new com.google.gson.reflect.TypeToken<List<ReCiBean>>() {}.getType());
    for (ReCiBean group : groups) {
      // Words are appended group by group, so the list keeps the groups' order, for example all
      // words of the first group before any of the second.
      words.addAll(group.getList());
    }
    // Adapter changes must happen on the UI thread, so this posts itself instead of calling run()
    // here.
    activity.runOnUiThread(this);
  }

  public void run() {
    activity.hotWordAdapter.updateItems(words);
  }
}
