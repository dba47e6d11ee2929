package com.qihoo360.videosdk.page.scene;

import java.util.HashMap;
import java.util.Map;

/**
 * The started feed views, one per scene, subscene and channel.
 */
public class PageLoader {
    private static final Map<String, ListViewInterface> views = new HashMap<String, ListViewInterface>();

    public static void register(int scene, int subscene, String channel, ListViewInterface view) {
        views.put(scene + "_" + subscene + "_" + channel, view);
    }
}
