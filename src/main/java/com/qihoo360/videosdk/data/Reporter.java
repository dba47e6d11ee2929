package com.qihoo360.videosdk.data;

import android.content.Context;

import com.qihoo360.videosdk.export.support.SceneCommData;
import com.qihoo360.videosdk.util.SdkLog;

/**
 * Reports a user event in a scene, with optional extra "&name=value" parameters.
 */
public class Reporter {
    public static void report(Context context, SceneCommData scene, String event, String extraParams) {
        SdkLog.log("Reporter", event + " scene=" + scene.scene + "&sub_scene=" + scene.subscene
                + (extraParams == null ? "" : extraParams));
    }
}
