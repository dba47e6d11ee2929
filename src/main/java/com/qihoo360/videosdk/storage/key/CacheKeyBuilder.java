/*
 * Joins the parts with underscores; e.g. scene 1, subscene 0 and channel "hot" give "1_0_hot".
 */
package com.qihoo360.videosdk.storage.key;

/**
 * The key under which a feed list's items and times are kept.
 */
public class CacheKeyBuilder {
    public static String build(int scene, int subscene, String channel) {
        return scene + "_" + subscene + "_" + channel;
    }
}
