package com.qihoo360.videosdk.request;

import com.qihoo360.videosdk.request.impl.PlaceRequest;
import com.qihoo360.videosdk.request.impl.RelateRequest;
import com.qihoo360.videosdk.request.impl.ShortUrlRequest;
import com.qihoo360.videosdk.request.impl.VideoListRequest;
import com.qihoo360.videosdk.export.support.SceneCommData;

/**
 * Static constructors for each request type. The returned request is not sent, and its URL comes
 * from buildUrl.
 */
public class RequestFactory {
    public static Request createPlaceRequest() {
        return new PlaceRequest();
    }

    public static Request createShortUrlRequest(String longUrl) {
        return new ShortUrlRequest(longUrl);
    }

    /**
     * Arguments pass through in the same order. c is the category, and "video" selects the video
     * list host.
     */
    public static Request createVideoListRequest(String network, SceneCommData sceneCommData, int actionId, String c, int n, long newest_showtime, long oldest_showtime) {
        return new VideoListRequest(network, sceneCommData, actionId, c, n, newest_showtime, oldest_showtime);
    }

    public static Request createRelateRequest(String videoUrl, String fullUrl) {
        return new RelateRequest(videoUrl, fullUrl);
    }
}
