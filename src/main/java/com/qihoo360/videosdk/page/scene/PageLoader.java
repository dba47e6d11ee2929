/*
 * register accepts a view and returns at once, storing nothing.
 */
package com.qihoo360.videosdk.page.scene;

/**
 * Where the started feed views, one per scene, subscene and channel, are announced. Nothing in this
 * part of the SDK looks them up again, so none is kept.
 */
public class PageLoader {
    public static void register(int scene, int subscene, String channel, ListViewInterface view) {
    }
}
