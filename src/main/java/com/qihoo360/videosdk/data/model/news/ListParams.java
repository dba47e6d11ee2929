package com.qihoo360.videosdk.data.model.news;

import com.qihoo360.videosdk.data.model.FeedItem;

/**
 * A feed item paged by time: its show time on the server, and when it was put on top locally.
 */
public class ListParams extends FeedItem {
    public long timestamp;
    public long refreshTime;
}
