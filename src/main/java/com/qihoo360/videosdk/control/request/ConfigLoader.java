/*
 * Runs the hot channel request on a new thread and hands the reply's "data" array, as JSON text,
 * to ChannelManager.save.
 */
package com.qihoo360.videosdk.control.request;

import com.qihoo360.videosdk.VideoSDK;
import com.qihoo360.videosdk.control.channel.ChannelManager;
import com.qihoo360.videosdk.request.impl.HotChannelRequest;
import com.qihoo360.videosdk.util.SdkLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Fetches the hot channel list off the main thread and keeps it for the next pager.
 */
public class ConfigLoader {
    public static void load() {
        new Thread(() -> {
            try {
                JSONObject reply = new JSONObject(new HotChannelRequest().send());
                // Requires VideoSDK.init to have set the context.
                ChannelManager.save(VideoSDK.getContext(), reply.getJSONArray("data").toString());
            } catch (IOException | JSONException e) {
                // On failure the previously saved channels, or the default, stay in use.
                SdkLog.log("ConfigLoader", "channels not loaded: " + e);
            }
        }).start();
    }
}
