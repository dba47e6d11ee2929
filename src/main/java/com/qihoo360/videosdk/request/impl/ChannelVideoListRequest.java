/*
 * A video-list request tied to one channel: it reuses the parent's stored fields and overrides
 * buildUrl to add a channel_id parameter. The override rebuilds the whole query instead of calling
 * the parent's buildUrl. As a result it always targets the video host, whatever the category, and
 * any parameter added to VideoListRequest must also be added here.
 */
package com.qihoo360.videosdk.request.impl;

import com.qihoo360.videosdk.VideoSDK;
import com.qihoo360.videosdk.core.performance.PerformanceInfo;
import com.qihoo360.videosdk.export.support.SceneCommData;

public class ChannelVideoListRequest extends VideoListRequest {
    public final String channelId;

    public ChannelVideoListRequest(String network, SceneCommData sceneData, int actionId, String category, String channel, int count, long newestShowtime, long oldestShowtime) {
        super(network, sceneData, actionId, category, count, newestShowtime, oldestShowtime);
        // Stored as given; a null channel becomes the text "null" in the query through string
        // concatenation.
        channelId = channel;
    }

    @Override
    public String buildUrl() {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append("http://v.sj.360.cn/video/list");
        urlBuilder.append("?uid=" + VideoSDK.getMid());
        urlBuilder.append("&sign=" + VideoSDK.getSign());
        urlBuilder.append("&version=" + VideoSDK.getVersion());
        urlBuilder.append("&market=" + VideoSDK.getMarket());
        urlBuilder.append("&news_sdk_version=" + VideoSDK.getNewsSdkVersion());
        urlBuilder.append("&stype=" + sceneData.stype);
        urlBuilder.append("&net=" + network);
        urlBuilder.append("&sdkv=3");
        urlBuilder.append("&device=0");
        urlBuilder.append("&v=1");
        urlBuilder.append("&sv=8");
        urlBuilder.append("&n=" + count);
        urlBuilder.append("&newest_showtime=" + newestShowtime);
        urlBuilder.append("&oldest_showtime=" + oldestShowtime);
        urlBuilder.append("&c=" + category);
        // Placed between c and scene, and the rest of the query keeps the parent's order.
        // sceneData must be non-null, since four of its fields are read.
        urlBuilder.append("&channel_id=" + channelId);
        urlBuilder.append("&scene=" + sceneData.scene);
        urlBuilder.append("&sub_scene=" + sceneData.subscene);
        urlBuilder.append("&refer_scene=" + sceneData.referScene);
        urlBuilder.append("&refer_subscene=" + sceneData.referSubscene);
        urlBuilder.append("&action=" + action);
        urlBuilder.append("&s_dn=" + VideoSDK.getModel());
        urlBuilder.append("&s_av=" + VideoSDK.getOsv());
        urlBuilder.append("&performance=" + PerformanceInfo.getPerformance());
        // The test flag is read on every call, so the same object gives different URLs if the
        // environment changes between builds.
        if (VideoSDK.isTestEnv()) {
            urlBuilder.append("&engaddr=test");
            urlBuilder.append("&demo=1");
        }
        return urlBuilder.toString();
    }
}
