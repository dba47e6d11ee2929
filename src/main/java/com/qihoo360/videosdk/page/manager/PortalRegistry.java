package com.qihoo360.videosdk.page.manager;

import java.util.HashMap;
import java.util.Map;

/**
 * The pages of each scene by channel id.
 */
public class PortalRegistry {
    private static final Map<String, PortalPageListener> pages = new HashMap<String, PortalPageListener>();

    public static void register(int scene, int subscene, String id, PortalPageListener page) {
        pages.put(scene + "_" + subscene + "_" + id, page);
    }
}
