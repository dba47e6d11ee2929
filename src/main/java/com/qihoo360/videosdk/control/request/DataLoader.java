/*
 * load turns its paging arguments into a list request and hands it to send, which PortalRequester
 * also uses. send runs the request on a new thread, parses each element of the reply's "data"
 * array into an item, stamps it, and posts the list to the main looper, so the callback always
 * runs on the main thread.
 */
package com.qihoo360.videosdk.control.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qihoo360.videosdk.data.model.FeedItem;
import com.qihoo360.videosdk.data.template.ItemParser;
import com.qihoo360.videosdk.export.support.SceneCommData;
import com.qihoo360.videosdk.request.Request;
import com.qihoo360.videosdk.request.RequestFactory;
import com.qihoo360.videosdk.util.NetworkUtil;
import com.qihoo360.videosdk.util.SdkLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads one page of a channel's feed, newest first, off the main thread.
 */
public class DataLoader {
    public interface Callback {
        void onDataLoaded(List<FeedItem> items);
    }

    static final int PAGE_SIZE = 10;

    /**
     * Type 0 asks for the newest page, 1 (refresh) for items newer than maxTimestamp, 2 (load more)
     * for items older than minTimestamp. The callback gets the items on the main thread, stamped
     * with the fetch time and their place, or null when the request failed.
     */
    public static void load(Context context, SceneCommData sceneComm, int type, String channel,
                            long maxTimestamp, long minTimestamp, Callback callback) {
        // The unused bound is sent as 0: type 1 with max 500 and min 100 asks with 500 and 0, and
        // type 0 asks with both 0.
        send(RequestFactory.createVideoListRequest(NetworkUtil.getNetworkType(context), sceneComm,
                type, channel, PAGE_SIZE, type == 1 ? maxTimestamp : 0, type == 2 ? minTimestamp : 0), sceneComm, channel, callback);
    }

    /** Sends a feed request off the main thread; its items, stamped, go to the callback on the main thread. */
    static void send(final Request request, final SceneCommData sceneComm, final String channel, final Callback callback) {
        // Built with the main looper, so it posts to the main thread whichever thread calls send.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // One time for the whole page, so all its items share it.
            long fetchTime = System.currentTimeMillis();
            List<FeedItem> items = null;
            try {
                JSONArray data = new JSONObject(request.send()).getJSONArray("data");
                items = new ArrayList<FeedItem>();
                for (int i = 0; i < data.length(); i++) {
                    FeedItem item = ItemParser.parse(data.getString(i));
                    // Unparsable elements are skipped, so a page can hold fewer than PAGE_SIZE
                    // items, and a reply with none gives an empty list rather than null.
                    if (item != null) {
                        item.fetchTime = fetchTime;
                        item.scene = sceneComm.scene;
                        item.subscene = sceneComm.subscene;
                        item.channel = channel;
                        items.add(item);
                    }
                }
            } catch (IOException | JSONException e) {
                SdkLog.log("DataLoader", "load failed: " + e);
                // Items parsed before the error are dropped.
                items = null;
            }
            final List<FeedItem> result = items;
            main.post(() -> callback.onDataLoaded(result));
        }).start();
    }
}
