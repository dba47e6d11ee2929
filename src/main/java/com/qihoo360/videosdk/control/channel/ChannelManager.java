/*
 * Caches the pager's channel list in a static field, parsed once from JSON kept in private
 * preferences or from the built-in default. ConfigLoader writes new JSON through save, but the
 * cache shows it only after release; select clears a badge both in the cached entry and, by
 * channel name, in preferences so a later parse keeps it off.
 */
package com.qihoo360.videosdk.control.channel;

import android.content.Context;
import android.content.SharedPreferences;

import com.qihoo360.videosdk.VideoSDK;
import com.qihoo360.videosdk.data.model.scene.channel.SceneEntry;
import com.qihoo360.videosdk.data.model.scene.channel.SceneInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The pager's channels: those ConfigLoader last fetched from the server, else the video channel
 * alone. A channel once selected shows no badge again.
 */
public class ChannelManager {
    /**
     * One video channel with id 0, used while nothing has been saved.
     */
    private static final String DEFAULT_CHANNELS = "[{\"channel\":\"video\",\"title\":\"视频\",\"channelId\":0}]";

    private static List<SceneEntry> channels;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("videosdk_channels", Context.MODE_PRIVATE);
    }

    /**
     * Missing fields take org.json defaults: channelId 0, channel and title "", badge false.
     */
    public static List<SceneEntry> getChannels(Context context) {
        if (channels == null) {
            channels = new ArrayList<SceneEntry>();
            try {
                JSONArray array = new JSONArray(prefs(context).getString("channels", DEFAULT_CHANNELS));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    SceneEntry entry = new SceneEntry();
                    entry.channelId = object.optInt("channelId");
                    entry.info = new SceneInfo();
                    entry.info.channel = object.optString("channel");
                    entry.info.title = object.optString("title");
                    entry.info.badge = object.optBoolean("badge")
                            && !prefs(context).getBoolean("seen_" + entry.info.channel, false);
                    channels.add(entry);
                }
            } catch (JSONException e) {
                // Bad saved text leaves an empty list, not the default, and it stays cached until
                // release.
                channels.clear();
            }
        }
        return channels;
    }

    /** The next getChannels reads the kept channels again. */
    public static void release() {
        channels = null;
    }

    /** Keeps the channels the server sent (a JSON array) for the next getChannels. */
    public static void save(Context context, String channelsJson) {
        prefs(context).edit().putString("channels", channelsJson).apply();
    }

    public static void select(SceneEntry entry) {
        entry.info.badge = false;
        // Needs VideoSDK.init, since the preferences come from its context.
        prefs(VideoSDK.getContext()).edit().putBoolean("seen_" + entry.info.channel, true).apply();
    }
}
