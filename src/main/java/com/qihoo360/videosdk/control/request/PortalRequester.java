/*
 * Builds a ChannelVideoListRequest from its arguments and hands it to DataLoader.send, which runs
 * it on a new thread and calls back on the main thread.
 */
package com.qihoo360.videosdk.control.request;

import android.content.Context;

import com.qihoo360.videosdk.export.support.SceneCommData;
import com.qihoo360.videosdk.request.impl.ChannelVideoListRequest;
import com.qihoo360.videosdk.util.NetworkUtil;

/**
 * Loads one page of a pager channel, paged by the items' page versions (their show times), as
 * DataLoader does for a single feed. Items are stamped with the page's unique id as their channel.
 */
public class PortalRequester {
    public interface DataCallback extends DataLoader.Callback {
    }

    public static void request(Context context, SceneCommData sceneData, int type, String channelId, String channelIndex,
                               long maxPageVer, long minPageVer, DataCallback callback) {
        // The bound not used by the type goes as 0, and channel "12" with index "3" stamps items
        // as "12_3".
        DataLoader.send(new ChannelVideoListRequest(NetworkUtil.getNetworkType(context), sceneData, type, channelId,
                        channelIndex, DataLoader.PAGE_SIZE, type == 1 ? maxPageVer : 0, type == 2 ? minPageVer : 0),
                sceneData, channelId + "_" + channelIndex, callback);
    }
}
