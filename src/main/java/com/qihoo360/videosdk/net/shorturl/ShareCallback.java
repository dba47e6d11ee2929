/*
 * Receives the finished request itself together with its result.
 */
package com.qihoo360.videosdk.net.shorturl;

import com.qihoo360.videosdk.request.Request;

/**
 * Told the short URL request's result; null when it failed.
 */
public interface ShareCallback {
    void onShare(Request request, ShareResult result);
}
