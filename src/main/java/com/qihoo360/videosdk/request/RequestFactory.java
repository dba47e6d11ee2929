/*
 * Static entry points that build Request objects for the place, short-URL, video-list and
 * related-video calls, so callers only handle the Request type. Each method passes its arguments
 * unchanged to one constructor and keeps no state; the URL itself is made later, when buildUrl is
 * called on the returned object.
 */
package com.qihoo360.videosdk.request;

import com.qihoo360.videosdk.request.impl.PlaceRequest;
import com.qihoo360.videosdk.request.impl.RelateRequest;
import com.qihoo360.videosdk.request.impl.ShortUrlRequest;
import com.qihoo360.videosdk.request.impl.VideoListRequest;
import com.qihoo360.videosdk.export.support.SceneCommData;

public class RequestFactory {
    public static Request createPlaceRequest() {
        return new PlaceRequest();
    }

    public static Request createShortUrlRequest(String longUrl) {
        return new ShortUrlRequest(longUrl);
    }

    /**
     * Arguments pass through in the same order. A category of "video" selects the video
     * list host.
     */
    public static Request createVideoListRequest(String network, SceneCommData sceneCommData, int actionId, String category, int count, long newestShowtime, long oldestShowtime) {
        return new VideoListRequest(network, sceneCommData, actionId, category, count, newestShowtime, oldestShowtime);
    }

    public static Request createRelateRequest(String videoUrl, String fullUrl) {
        return new RelateRequest(videoUrl, fullUrl);
    }
}
