/*
 * Each list lives in one static map under its CacheKeyBuilder key, and list() makes it on first
 * touch, so every public method works on the same shared list for a scene, subscene and channel.
 * merge, insertOnTop and remove change that list and return a snapshot; clearCache and trimCache
 * only change it. The map and lists are a plain HashMap and ArrayList with no locking.
 */
package com.qihoo360.videosdk.page.manager;

import com.qihoo360.videosdk.data.model.FeedItem;
import com.qihoo360.videosdk.storage.key.CacheKeyBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The items of each feed list, kept in memory by scene, subscene and channel for as long as the
 * app runs. Every method hands out a copy, never the kept list.
 */
public class PortalDataSource {
    /** A small update keeps this many of the newest cached items. */
    private static final int TRIM_SIZE = 20;

    private static final Map<String, List<FeedItem>> lists = new HashMap<String, List<FeedItem>>();

    /**
     * Looks the list up by key and, on a miss, puts an empty one in the map, so it never returns
     * null and later calls see the same list.
     */
    private static List<FeedItem> list(int scene, int subscene, String channel) {
        String key = CacheKeyBuilder.build(scene, subscene, channel);
        List<FeedItem> list = lists.get(key);
        if (list == null) {
            list = new ArrayList<FeedItem>();
            lists.put(key, list);
        }
        return list;
    }

    /** Each list is made when it is first used. */
    public static void init(int scene, int subscene, String channel) {
    }

    /** A large update leaves a gap to what was cached, so the cached items go. */
    public static void clearCache(int scene, int subscene, String channel) {
        list(scene, subscene, channel).clear();
    }

    /** A small update joins the newest cached items. */
    public static void trimCache(int scene, int subscene, String channel) {
        List<FeedItem> list = list(scene, subscene, channel);
        if (list.size() > TRIM_SIZE) {
            // Clearing the subList view drops every item from index 20 on in place; e.g. 35 items
            // leave the first 20, which are the newest because refreshes insert at index 0.
            list.subList(TRIM_SIZE, list.size()).clear();
        }
    }

    /**
     * The first load (type 0) brings the newest page, which replaces the list; a refresh (1) puts
     * newer items on top; load more (2) appends older ones.
     */
    public static List<FeedItem> merge(int scene, int subscene, String channel, int type, List<FeedItem> items) {
        List<FeedItem> list = list(scene, subscene, channel);
        if (type == 0) {
            list.clear();
        }
        // Type 2 inserts at the end and every other type, including 0 after the clear, at index 0;
        // e.g. list [c, d] with a refresh of [a, b] becomes [a, b, c, d]. Duplicates are not
        // filtered.
        list.addAll(type == 2 ? list.size() : 0, items);
        return new ArrayList<FeedItem>(list);
    }

    public static List<FeedItem> getCache(int scene, int subscene, String channel) {
        return new ArrayList<FeedItem>(list(scene, subscene, channel));
    }

    public static List<FeedItem> insertOnTop(int scene, int subscene, String channel, List<FeedItem> items) {
        return merge(scene, subscene, channel, 1, items);
    }

    public static List<FeedItem> remove(int scene, int subscene, String channel, FeedItem item) {
        List<FeedItem> list = list(scene, subscene, channel);
        // Removes the first item equal to it by equals; an item not in the list leaves it
        // unchanged, and a copy is still returned.
        list.remove(item);
        return new ArrayList<FeedItem>(list);
    }
}
