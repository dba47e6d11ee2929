/*
 * Turns loaded feed items into messages on the owner's handler. A non-empty result becomes a
 * success message, an empty refresh becomes a pop tip, and an empty initial load falls back to the
 * cache. Images for the items are preloaded first, and nothing is sent for an empty result of any
 * other type.
 */
package com.qihoo360.videosdk.page.portal;

import android.os.Message;

import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.control.request.DataLoader;
import com.qihoo360.videosdk.data.model.FeedItem;
import com.qihoo360.videosdk.util.NetworkUtil;
import com.qihoo360.videosdk.view.ImagePreloader;

import java.util.List;

class ResponseCallback implements DataLoader.Callback {
    final NewsPortalView owner;
    /**
     * The request type, passed back as arg1 so the handler knows how to apply the result.
     */
    final int pageType;
    ResponseCallback(NewsPortalView o, int type) {
        owner = o;
        pageType = type;
    }

    @Override
    public void onDataLoaded(List<FeedItem> items) {
        ImagePreloader.preload(items);
        int size = 0;
        if (items != null) {
            size = items.size();
        }

        if (items != null && items.size() > 0) {
            Message msg = owner.handler.obtainMessage();
            msg.what = NewsPortalView.MSG_REQUEST_SUCCESS;
            msg.obj = items;
            msg.arg1 = pageType;
            msg.arg2 = size;
            // fetchTime of the first item marks when the fetch started; for example, a fetch 400
            // ms ago delays the message by 600 ms.
            long firstFetchDelay = System.currentTimeMillis() - items.get(0).fetchTime;
            // Deliver the result no earlier than one second after the fetch started.
            if (firstFetchDelay < 1000L) {
                owner.handler.sendMessageDelayed(msg, 1000L
                        - firstFetchDelay);
            } else {
                owner.handler.sendMessage(msg);
            }
        } else {
            if (pageType == NewsPortalView.REQUEST_TYPE_REFRESH) {
                Message msg = owner.handler.obtainMessage();
                // With no network the tip says the request timed out; otherwise it says there is
                // nothing new. The tip is sent 1 s later as MSG_POP_TIP.
                if (!NetworkUtil.isNetworkAvailable(owner.getContext())) {
                    msg.obj = owner.getResources().getString(
                            R.string.news_portal_title_bar_pop_text_time_out);
                } else {
                    msg.obj = owner.getResources().getString(
                            R.string.news_portal_title_bar_pop_text_no_more);
                }
                msg.what = NewsPortalView.MSG_POP_TIP;
                msg.arg1 = pageType;
                owner.handler.sendMessageDelayed(msg, 1000L);
            } else if (pageType == NewsPortalView.REQUEST_TYPE_INITIAL) {
                // The cached items are shown through the owner's handler instead of an empty list.
                owner.handler.post(new CacheLoadRunnable(this));
            }
        }
    }

}
