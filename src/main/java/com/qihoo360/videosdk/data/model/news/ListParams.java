/*
 * ItemParser always builds this subclass and sets timestamp from "showtime"; type and refreshTime
 * stay 0 there.
 */
package com.qihoo360.videosdk.data.model.news;

import com.qihoo360.videosdk.data.model.FeedItem;

/**
 * A feed item paged by time: its show time on the server, and when it was put on top locally;
 * type is its template kind (1210 zhuanti, 1211 kuaibao, 1212/1213 explore card/news, 0 a video).
 */
public class ListParams extends FeedItem {
    public int type;
    public long timestamp;
    public long refreshTime;
}
