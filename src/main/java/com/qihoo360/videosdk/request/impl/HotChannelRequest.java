/*
 * Builds the hot-channel query only from device and app facts read at call time, so it needs no
 * constructor state, but the SDK context must already be available.
 */
package com.qihoo360.videosdk.request.impl;

import android.os.Build;

import com.qihoo360.videosdk.VideoSDK;
import com.qihoo360.videosdk.request.Request;
import com.qihoo360.videosdk.util.AppUtil;
import com.qihoo360.videosdk.util.ChannelIdUtils;
import com.qihoo360.videosdk.util.NetworkUtil;

import java.net.URLEncoder;

public class HotChannelRequest extends Request {
    @Override
    public String buildUrl() {
        StringBuilder urlBuilder = new StringBuilder("http://v.sj.360.cn/hotrizon/channel");
        // m carries a hash of the device IMEI rather than the raw value, while m2 carries the mid
        // as is.
        urlBuilder.append("?m=").append(ChannelIdUtils.hash(VideoSDK.getImei()));
        urlBuilder.append("&m2=").append(VideoSDK.getMid());
        urlBuilder.append("&vc=").append(AppUtil.getVersionCode(VideoSDK.getContext(), VideoSDK.getContext().getPackageName()));
        // The one-argument encode uses the platform default charset and turns spaces into +, for
        // example "A B" becomes "A+B".
        urlBuilder.append("&sys=").append(URLEncoder.encode(Build.MODEL));
        urlBuilder.append("&net=").append(NetworkUtil.getNetworkType(VideoSDK.getContext()));
        urlBuilder.append("&os=").append(Build.VERSION.SDK_INT);
        return urlBuilder.toString();
    }
}
