/*
 * Holds the parameters of one feed page request and turns them into a GET URL when buildUrl runs.
 * The fields are final and set once in the constructor. SDK identity, device model, OS version,
 * performance and the test flag are read at build time instead, so a stored request picks up later
 * changes to those values. ChannelVideoListRequest reuses these fields with its own URL.
 */
package com.qihoo360.videosdk.request.impl;

import com.qihoo360.videosdk.VideoSDK;
import com.qihoo360.videosdk.core.performance.PerformanceInfo;
import com.qihoo360.videosdk.request.Request;
import com.qihoo360.videosdk.export.support.SceneCommData;

public class VideoListRequest extends Request {
    public final String network;
    public final SceneCommData sceneData;
    public final int action;
    public final String category;//类型,video 表视频
    public final int count;
    /**
     * newestShowtime and oldestShowtime go straight into newest_showtime and oldest_showtime; no
     * ordering between them is checked.
     */
    public final long newestShowtime;
    public final long oldestShowtime;

    public VideoListRequest(String network, SceneCommData sceneData, int actionId, String category, int count, long newestShowtime, long oldestShowtime) {
        this.network = network;
        this.sceneData = sceneData;
        action = actionId;
        this.category = category;
        this.count = count;
        this.newestShowtime = newestShowtime;
        this.oldestShowtime = oldestShowtime;
    }

    @Override
    public String buildUrl() {
        StringBuilder urlBuilder = new StringBuilder();
        // Calling equals on the constant means a null category falls through to the sdkv2 host
        // instead of throwing; that null still appears as c=null further down.
        if ("video".equals(category)) {
            urlBuilder.append("http://v.sj.360.cn/video/list");
        } else {
            urlBuilder.append("http://sdk.look.360.cn/sdkv2/list");
        }
        urlBuilder.append("?uid=" + VideoSDK.getMid());
        urlBuilder.append("&sign=" + VideoSDK.getSign());
        urlBuilder.append("&version=" + VideoSDK.getVersion());
        urlBuilder.append("&market=" + VideoSDK.getMarket());
        urlBuilder.append("&news_sdk_version=" + VideoSDK.getNewsSdkVersion());
        // sceneData is dereferenced here and below, so it must not be null; network and the
        // numbers are written as their plain string forms.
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
        urlBuilder.append("&scene=" + sceneData.scene);
        urlBuilder.append("&sub_scene=" + sceneData.subscene);
        urlBuilder.append("&refer_scene=" + sceneData.referScene);
        urlBuilder.append("&refer_subscene=" + sceneData.referSubscene);
        urlBuilder.append("&action=" + action);
        urlBuilder.append("&s_dn=" + VideoSDK.getModel());
        urlBuilder.append("&s_av=" + VideoSDK.getOsv());
        urlBuilder.append("&performance=" + PerformanceInfo.getPerformance());
        if (VideoSDK.isTestEnv()) {
            urlBuilder.append("&engaddr=test");
            urlBuilder.append("&demo=1");
        }
        return urlBuilder.toString();
    }
}
