/*
 * register takes the page and returns without storing it; the two Callback interfaces have no
 * methods and only mark which pages may be passed in.
 */
package com.qihoo360.videosdk.page.manager;

/**
 * Where the refreshable pages, one per scene, subscene and channel, are announced. Nothing in this
 * part of the SDK refreshes them from here, so none is kept.
 */
public class PortalRefreshRegistry {
    public interface Callback {
    }

    public interface PortalRefreshListener extends Callback {
    }

    public static void register(int scene, int subscene, String channel, Callback page) {
    }
}
