package com.lorbetro.mzqk.adapter;

import android.text.TextUtils;

import c.aq;

import com.lorbetro.mzqk.bean.ReCiBean;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Loads the hot words for one related row position.
 */
class HotWordsCallback implements c.h{
    final NewsListAdapter outer;
    final int position;

    HotWordsCallback(NewsListAdapter outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    /**
     * Failures are dropped. The row keeps an empty word list, and a new request is sent only for a
     * different position.
     */
    @Override
    public void a(c.g call, IOException e) {
    }

    @Override
    public void a(c.g call, aq response) throws IOException {
        final String jsonResult = response.g().g();
        // An empty body adds nothing and posts no refresh.
        if (!TextUtils.isEmpty(jsonResult)) {
            final Type type = new ListTypeToken(this).b();
            final ArrayList<com.google.a.x> result = new com.google.a.j().a(jsonResult, type);
            for (com.google.a.x w : result) {
                outer.reciList.add(new com.google.a.j().a(w, ReCiBean.class));
            }
            // Marks this position as loaded for getView before the refresh is posted.
            outer.relatedSlots.add(position, 201);
            outer.handler.sendEmptyMessage(1);
        }
    }
}
