/*
 * share runs the short URL request on a new thread, reads the short link from the JSON reply into
 * a ShareResult, and posts the result to the main thread, where ShareDispatcher shares it. The isX
 * tests compare Data.kind with fixed strings, and shareText offers text through the system
 * chooser.
 */
package com.qihoo360.videosdk.share;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.qihoo360.videosdk.VideoSDK;
import com.qihoo360.videosdk.net.shorturl.ShareResult;
import com.qihoo360.videosdk.request.Request;
import com.qihoo360.videosdk.request.RequestFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Sharing: the item's page is first shortened by the short URL service, then ShareDispatcher
 * shares it as its kind and target want.
 */
public class ShareUtils {
    static final boolean DEBUG = VideoSDK.isDebug();
    static final String TAG = "VideoShare";

    public static void share(final ShareParams params) {
        // The request is built on the caller's thread, so a null params.data throws here, before
        // any thread starts.
        final Request request = RequestFactory.createShortUrlRequest(params.data.url);
        final Handler main = new Handler(Looper.getMainLooper());
        // send() blocks on the network, so it runs on its own thread rather than on the caller's.
        new Thread(() -> {
            ShareResult result = new ShareResult();
            try {
                // Reads data.url from the reply; a missing key throws JSONException, which is
                // caught below.
                result.url = new JSONObject(request.send()).getJSONObject("data").getString("url");
            } catch (IOException | JSONException e) {
                // A network or parse failure reaches the dispatcher as a null result rather than
                // as an exception.
                result = null;
            }
            // A lambda can capture only an effectively final local, hence the copy.
            final ShareResult shortened = result;
            // Posting to the main looper runs ShareDispatcher on the UI thread, with the request
            // passed along too.
            main.post(() -> new ShareDispatcher(params).onShare(request, shortened));
        }).start();
    }

    static boolean isVideo(ShareParams.Data data) {
        // With the constant first, a null kind gives false rather than an exception; the same
        // holds for every test below.
        return "video".equals(data.kind);
    }

    static boolean isDuanzi(ShareParams.Data data) {
        return "duanzi".equals(data.kind);
    }

    static boolean isMeinv(ShareParams.Data data) {
        return "meinv".equals(data.kind);
    }

    static boolean isQutu(ShareParams.Data data) {
        return "qutu".equals(data.kind);
    }

    static boolean isZhuanmaye(ShareParams.Data data) {
        return "zhuanmaye".equals(data.kind);
    }

    static boolean isZhuanti(ShareParams.Data data) {
        return "zhuanti".equals(data.kind);
    }

    static boolean isZhongmeihao(ShareParams.Data data) {
        return "zhongmeihao".equals(data.kind);
    }

    /** Offers the text to any app that takes plain text. */
    static void shareText(Context context, String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // createChooser with a null title uses the system's default, and NEW_TASK lets a
        // non-Activity context start it.
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
