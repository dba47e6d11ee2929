package com.qihoo360.videosdk.page.manager;

import java.util.HashMap;
import java.util.Map;

/**
 * The refreshable pages, one per scene, subscene and channel.
 */
public class PortalRefreshRegistry {
    public interface Callback {
    }

    public interface PortalRefreshListener extends Callback {
    }

    private static final Map<String, Callback> pages = new HashMap<String, Callback>();

    public static void register(int scene, int subscene, String channel, Callback page) {
        pages.put(scene + "_" + subscene + "_" + channel, page);
    }
}
