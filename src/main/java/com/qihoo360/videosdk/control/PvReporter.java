/*
 * Sends page-view reports through Reporter.send: both start from the list builder's "show" URL and
 * add the action, scene and subscene plus the where parameters; only the refresh report also names
 * the channel.
 */
package com.qihoo360.videosdk.control;

import android.content.Context;

import com.qihoo360.videosdk.data.Reporter;
import com.qihoo360.videosdk.data.model.news.ListParams;
import com.qihoo360.videosdk.export.support.SceneCommData;
import com.qihoo360.videosdk.url.list.ListUrlBuilder;
import com.qihoo360.videosdk.url.list.UrlParams;

/**
 * Reports page views of a feed list to the display tracker: after a refresh or a settled scroll
 * (with the channel), and while scrolling.
 */
public class PvReporter {
    public static void reportRefreshPv(Context context, int scene, int subscene, String channel) {
        // The channel goes into the query as given, so "video" yields "&channel=video".
        Reporter.send(ListUrlBuilder.buildUrl(new ListParams(), "show") + "act=refresh&scene=" + scene
                + "&sub_scene=" + subscene + "&channel=" + channel + UrlParams.whereParam());
    }

    public static void reportScrollPv(Context context, SceneCommData scene) {
        Reporter.send(ListUrlBuilder.buildUrl(new ListParams(), "show") + "act=scroll&scene=" + scene.scene
                + "&sub_scene=" + scene.subscene + UrlParams.whereParam());
    }
}
