/*
 * Builds the place query from SDK identity values and performance info read when buildUrl runs;
 * the object has no fields, so each call reflects the current SDK state.
 */
package com.qihoo360.videosdk.request.impl;

import com.qihoo360.videosdk.VideoSDK;
import com.qihoo360.videosdk.core.performance.PerformanceInfo;
import com.qihoo360.videosdk.request.Request;

public class PlaceRequest extends Request {
    @Override
    public String buildUrl() {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append("http://sdk.look.360.cn/sdkv2/place");
        // Unlike the list requests, the user id goes under the key u rather than uid.
        urlBuilder.append("?u=" + VideoSDK.getMid());
        urlBuilder.append("&sign=" + VideoSDK.getSign());
        urlBuilder.append("&version=" + VideoSDK.getVersion());
        urlBuilder.append("&market=" + VideoSDK.getMarket());
        urlBuilder.append("&news_sdk_version=" + VideoSDK.getNewsSdkVersion());
        urlBuilder.append("&performance=" + PerformanceInfo.getPerformance());
        urlBuilder.append("&sdkv=3");
        urlBuilder.append("&f=json");
        return urlBuilder.toString();
    }
}
