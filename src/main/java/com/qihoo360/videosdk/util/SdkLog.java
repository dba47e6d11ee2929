/*
 * Both overloads check VideoSDK.isDebug on every call, so turning debug on later takes effect at
 * once; the short form logs under the tag "VideoSDK".
 */
package com.qihoo360.videosdk.util;

import android.util.Log;

import com.qihoo360.videosdk.VideoSDK;

/**
 * The SDK's debug log; silent unless the host turned debug on.
 */
public class SdkLog {
    public static void log(String tag, String msg) {
        if (VideoSDK.isDebug()) {
            Log.d(tag, msg);
        }
    }

    public static void log(String msg) {
        log("VideoSDK", msg);
    }
}
