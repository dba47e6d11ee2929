/*
 * Every time is a long in the private preferences file "videosdk_cache_times", stored under a
 * prefix plus the list key, and each getter pairs with the setter that uses the same prefix.
 */
package com.qihoo360.videosdk.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * When each feed list (by CacheKeyBuilder key) was last shown, last refreshed and first requested
 * from the network; 0 when never. Kept in the SDK's preferences.
 */
public class CacheTimes {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("videosdk_cache_times", Context.MODE_PRIVATE);
    }

    private static long get(Context context, String name, String key) {
        // A missing entry reads as 0; e.g. the show time of key "1_0_hot" is stored as
        // "show_1_0_hot".
        return prefs(context).getLong(name + key, 0);
    }

    private static void set(Context context, String name, String key, long time) {
        // apply writes in the background, so the value reads back at once from memory but may not
        // be on disk yet.
        prefs(context).edit().putLong(name + key, time).apply();
    }

    public static long getLastShowTime(Context context, String key) {
        return get(context, "show_", key);
    }

    public static void setLastShowTime(Context context, String key, long time) {
        set(context, "show_", key, time);
    }

    public static long getLastFirstNetReqTime(Context context, String key) {
        return get(context, "first_req_", key);
    }

    public static void setLastFirstNetReqTime(Context context, String key, long time) {
        set(context, "first_req_", key, time);
    }

    public static long getLastRefreshTime(Context context, String key) {
        return get(context, "refresh_", key);
    }

    public static void setLastRefreshTime(Context context, String key, long time) {
        set(context, "refresh_", key, time);
    }
}
