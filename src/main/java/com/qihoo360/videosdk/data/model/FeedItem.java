/*
 * Plain data: DataLoader sets placement and fetch time, and ItemParser sets id, title and
 * duration.
 */
package com.qihoo360.videosdk.data.model;

/**
 * One row of a feed: where it is shown (scene, subscene, channel), when it was fetched, and what
 * the row shows.
 */
public class FeedItem {
    public long fetchTime;
    public int scene;
    public int subscene;
    public String channel;
    public String id;
    public String title;
    /** Seconds. */
    public int duration;
}
