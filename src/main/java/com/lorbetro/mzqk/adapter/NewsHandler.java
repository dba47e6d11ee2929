/*
 * Refreshes the related-word grid and then the feed on any message, but only once getView has
 * created a subAdapter.
 */
package com.lorbetro.mzqk.adapter;

import android.os.Handler;
import android.os.Message;

class NewsHandler extends Handler {
    final NewsListAdapter owner;

    NewsHandler(NewsListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (owner.subAdapter != null) {
            owner.subAdapter.notifyDataSetChanged();
            owner.notifyDataSetChanged();
        }
    }
}
