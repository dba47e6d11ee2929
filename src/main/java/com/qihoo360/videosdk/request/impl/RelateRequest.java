/*
 * Builds the related-video query for one video, either by passing through a ready-made URL or by
 * assembling one from SDK identity and the video's URL.
 */
package com.qihoo360.videosdk.request.impl;

import android.text.TextUtils;

import com.qihoo360.videosdk.VideoSDK;
import com.qihoo360.videosdk.request.Request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class RelateRequest extends Request {
    private final String videoUrl;
    private final String fullUrl;

    public RelateRequest(String videoUrl, String fullUrl) {
        this.videoUrl = videoUrl;
        this.fullUrl = fullUrl;
    }

    @Override
    public String buildUrl() {
        StringBuilder urlBuilder = new StringBuilder();
        // TextUtils.isEmpty treats null and "" alike; any other fullUrl is returned exactly as
        // given, with none of the SDK parameters below added.
        if (!TextUtils.isEmpty(fullUrl)) {
            urlBuilder.append(fullUrl);
        } else {
            urlBuilder.append("http://m.look.360.cn/relate");
            urlBuilder.append("?wid=" + VideoSDK.getMid());
            urlBuilder.append("&sign=" + VideoSDK.getSign());
            urlBuilder.append("&news_sdk_version=" + VideoSDK.getNewsSdkVersion());
            urlBuilder.append("&sdkv=3");
            try {
                urlBuilder.append("&url=" + URLEncoder.encode(videoUrl, "UTF-8"));
            } catch (UnsupportedEncodingException ignore) {
            }
            urlBuilder.append("&refer=list");
            urlBuilder.append("&rel_pos=0");
            urlBuilder.append("&ser=0");
            urlBuilder.append("&a_id=video_detail");
            urlBuilder.append("&b_id=0");
            urlBuilder.append("&f=json");
        }
        return urlBuilder.toString();
    }
}
