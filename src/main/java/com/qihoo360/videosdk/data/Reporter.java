/*
 * report builds a list-endpoint URL for an event and passes it to send, which PvReporter also uses
 * directly; send runs a one-off Request on a new thread.
 */
package com.qihoo360.videosdk.data;

import android.content.Context;

import com.qihoo360.videosdk.data.model.news.ListParams;
import com.qihoo360.videosdk.export.support.SceneCommData;
import com.qihoo360.videosdk.request.Request;
import com.qihoo360.videosdk.url.list.ListUrlBuilder;
import com.qihoo360.videosdk.url.list.UrlParams;
import com.qihoo360.videosdk.util.SdkLog;

import java.io.IOException;

/**
 * Reports a user event in a scene, with optional extra "&name=value" parameters, to the list
 * report endpoint.
 */
public class Reporter {
    public static void report(Context context, SceneCommData scene, String event, String extraParams) {
        // extraParams is appended verbatim, so it must start with "&", as in "&id=5"; null adds
        // nothing.
        send(ListUrlBuilder.buildUrl(new ListParams(), event) + "act=" + event + "&scene=" + scene.scene
                + "&sub_scene=" + scene.subscene + UrlParams.whereParam() + (extraParams == null ? "" : extraParams));
    }

    /** GETs a report URL off the main thread; a report that fails is only logged. */
    public static void send(final String url) {
        new Thread(() -> {
            try {
                // An anonymous Request whose URL is the given one; the reply text is ignored.
                new Request() {
                    @Override
                    public String buildUrl() {
                        return url;
                    }
                }.send();
            } catch (IOException e) {
                SdkLog.log("Reporter", "not reported: " + url + " " + e);
            }
        }).start();
    }
}
