package com.qihoo360.videosdk.control;

import android.content.Context;

import com.qihoo360.videosdk.export.support.SceneCommData;
import com.qihoo360.videosdk.util.SdkLog;

/**
 * Reports page views of a feed list: after a refresh or a settled scroll, and while scrolling.
 */
public class PvReporter {
    public static void reportRefreshPv(Context context, int scene, int subscene, String channel) {
        SdkLog.log("PvReporter", "refresh pv scene=" + scene + "&sub_scene=" + subscene + "&channel=" + channel);
    }

    public static void reportScrollPv(Context context, SceneCommData scene) {
        SdkLog.log("PvReporter", "scroll pv scene=" + scene.scene + "&sub_scene=" + scene.subscene);
    }
}
