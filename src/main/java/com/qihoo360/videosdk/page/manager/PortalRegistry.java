/*
 * Pages live in one static map keyed "scene_subscene_id"; register fills it, and recordPosition
 * sends the selection to every page whose key starts with that scene's prefix.
 */
package com.qihoo360.videosdk.page.manager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The pages of each scene by channel id. Recording the pager's position tells them which channel
 * was selected, so that page shows itself.
 */
public class PortalRegistry {
    private static final Map<String, PortalPageListener> pages = new HashMap<String, PortalPageListener>();

    public static void register(int scene, int subscene, String id, PortalPageListener page) {
        // A second page under the same key replaces the first.
        pages.put(scene + "_" + subscene + "_" + id, page);
    }

    public static void recordPosition(int scene, int subscene, int position, String channelUniqueId) {
        // Collecting the pages first means a page that registers from onTabSelected does not
        // change the map while it is being iterated.
        List<PortalPageListener> scenePages = new ArrayList<PortalPageListener>();
        for (Map.Entry<String, PortalPageListener> entry : pages.entrySet()) {
            // The trailing underscore keeps scene 1, subscene 2 from matching keys of subscene 23.
            if (entry.getKey().startsWith(scene + "_" + subscene + "_")) {
                scenePages.add(entry.getValue());
            }
        }
        for (PortalPageListener page : scenePages) {
            page.onTabSelected(position, channelUniqueId);
        }
    }
}
