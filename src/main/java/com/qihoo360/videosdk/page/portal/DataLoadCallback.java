/*
 * Receives one feed load result for a PortalView and passes it to that view's handler, tagged with
 * the mode given at construction. A non-empty list is sent as a message held until at least one
 * second after the first item's fetch time. An empty result posts a delayed text message chosen by
 * network state in mode 1, or falls back to cached items in mode 0.
 */
package com.qihoo360.videosdk.page.portal;

import android.os.Message;

import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.control.request.PortalRequester;
import com.qihoo360.videosdk.data.model.FeedItem;
import com.qihoo360.videosdk.util.NetworkUtil;
import com.qihoo360.videosdk.view.ImagePreloader;

import java.util.List;

class DataLoadCallback implements PortalRequester.DataCallback {

    final PortalView view;
    final int mode;

    DataLoadCallback(PortalView view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void onDataLoaded(List<FeedItem> items) {
        // Preloading runs before any check, so it also receives null or empty lists.
        ImagePreloader.preload(items);
        int requestCount = 0;
        if (items != null) {
            requestCount = items.size();
        }
        if (items != null && items.size() > 0) {
            Message msg = view.handler.obtainMessage();
            msg.what = 0;
            msg.obj = items;
            msg.arg1 = mode;
            msg.arg2 = requestCount;
            // This is the time since the first item was fetched. For example, an item fetched 400
            // ms ago gives a delay of 400, so the message goes out 600 ms later.
            long delay = System.currentTimeMillis() - items.get(0).fetchTime;
            if (delay < 1000) {
                view.handler.sendMessageDelayed(msg, 1000 - delay);
            } else {
                view.handler.sendMessage(msg);
            }
        } else {
            if (mode == 1) {
                Message msg = view.handler.obtainMessage();
                if (!NetworkUtil.isNetworkAvailable(view.getContext())) {
                    msg.obj = view.getResources().getString(R.string.news_portal_title_bar_pop_text_time_out);
                } else {
                    msg.obj = view.getResources().getString(R.string.news_portal_title_bar_pop_text_no_more);
                }
                msg.what = 7;
                msg.arg1 = mode;
                view.handler.sendMessageDelayed(msg, 1000);
            } else if (mode == 0) {
                view.handler.post(new UpdateListTask(this));
            }
        }
    }
}
