/*
 * OkHttp callback for the hot-word request. onResponse runs off the main thread, parses the body
 * and posts this object as a Runnable; run() then updates the adapter's shared lists and signals
 * NewsHandler.
 */
package com.lorbetro.mzqk.adapter;

import android.text.TextUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import com.lorbetro.mzqk.bean.ReCiBean;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Loads the hot words for one related row position and hands them to the adapter's lists on the
 * handler's (main) thread, where the list reads them.
 */
class HotWordsCallback implements Callback, Runnable {
    final NewsListAdapter outer;
    final int position;
    final ArrayList<ReCiBean> words = new ArrayList<>();

    HotWordsCallback(NewsListAdapter outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    /**
     * A failure changes nothing. Because lastRequestedPosition already equals this row,
     * loadHotWords sends for it again only after another row has been requested.
     */
    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // string() reads the whole body. An empty body posts nothing, so the row stays out of
        // relatedSlots.
        final String jsonResult = response.body().string();
        if (!TextUtils.isEmpty(jsonResult)) {
            // The body must be a JSON array; each element is parsed into its own ReCiBean.
            final Type type = new ListTypeToken(this).getType();
            final ArrayList<com.google.gson.JsonElement> result = new com.google.gson.Gson().fromJson(jsonResult, type);
            for (com.google.gson.JsonElement element : result) {
                words.add(new com.google.gson.Gson().fromJson(element, ReCiBean.class));
            }
            outer.handler.post(this);
        }
    }

    @Override
    public void run() {
        outer.reciList.addAll(words);
        outer.relatedSlots.add(position);
        // Message 1 makes NewsHandler refresh the related grid and then the feed.
        outer.handler.sendEmptyMessage(1);
    }
}
