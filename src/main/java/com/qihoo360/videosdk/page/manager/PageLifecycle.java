/*
 * Keeps a static registry of pages per scene, keyed "scene_subscene", and forwards each lifecycle
 * call to them in registration order over a copy of the list. register must come before the calls
 * a page should get; onDestroy notifies the pages and then drops the scene, so later calls reach
 * nobody until pages register again.
 */
package com.qihoo360.videosdk.page.manager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Passes the host's lifecycle calls for a scene to the pages registered in it.
 */
public class PageLifecycle {
    /**
     * The underscore keeps scene 1, subscene 20 ("1_20") apart from scene 12, subscene 0 ("12_0").
     */
    private static final Map<String, Map<String, PortalPageListener>> scenes = new HashMap<String, Map<String, PortalPageListener>>();

    public static void register(int scene, int subscene, String id, PortalPageListener page) {
        Map<String, PortalPageListener> pages = scenes.get(scene + "_" + subscene);
        if (pages == null) {
            pages = new LinkedHashMap<String, PortalPageListener>();
            scenes.put(scene + "_" + subscene, pages);
        }
        // A repeated id replaces the page but keeps its first place in the order.
        pages.put(id, page);
    }

    private static List<PortalPageListener> pages(int scene, int subscene) {
        Map<String, PortalPageListener> pages = scenes.get(scene + "_" + subscene);
        // A copy, so a page may register during a call without breaking the loop; an unknown scene
        // gives an empty list.
        return pages == null ? new ArrayList<PortalPageListener>() : new ArrayList<PortalPageListener>(pages.values());
    }

    /** True when a page took the back key. */
    public static boolean onBackPressed(int scene, int subscene) {
        for (PortalPageListener page : pages(scene, subscene)) {
            // Later pages are not asked once one takes the key.
            if (page.onBackPressed()) {
                return true;
            }
        }
        return false;
    }

    /** The scene's pages are told, then forgotten. */
    public static void onDestroy(int scene, int subscene) {
        for (PortalPageListener page : pages(scene, subscene)) {
            page.onDestroy();
        }
        scenes.remove(scene + "_" + subscene);
    }

    public static void onFocus(int scene, int subscene, boolean hasFocus) {
        for (PortalPageListener page : pages(scene, subscene)) {
            page.onFocus(hasFocus);
        }
    }

    public static void onPause(int scene, int subscene) {
        for (PortalPageListener page : pages(scene, subscene)) {
            page.onPause();
        }
    }

    public static void onResume(int scene, int subscene) {
        for (PortalPageListener page : pages(scene, subscene)) {
            page.onResume();
        }
    }

    public static void onTimer(int scene, int subscene) {
        for (PortalPageListener page : pages(scene, subscene)) {
            page.onTimer();
        }
    }
}
