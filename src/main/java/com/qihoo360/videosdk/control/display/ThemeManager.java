/*
 * Keeps theme ids per scene in a static map keyed "scene_subscene" and listeners keyed
 * "scene_subscene_channel". setSceneThemeId records the id and, only when it differs from the
 * stored one, tells that scene's listeners, the host's theme monitor and, with the theme's
 * background colour, the background monitor.
 */
package com.qihoo360.videosdk.control.display;

import android.content.res.TypedArray;

import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.VideoSDK;
import com.qihoo360.videosdk.export.BackgroundChangeMonitor;
import com.qihoo360.videosdk.export.ThemeChangeMonitor;

import java.util.HashMap;
import java.util.Map;

/**
 * Each scene's theme: id 1 is the night theme, any other id the day theme. A change is passed to
 * the scene's pages and to the host's theme and background monitors.
 */
public class ThemeManager {
    public static final int THEME_NIGHT = 1;

    private static final Map<String, Integer> themes = new HashMap<String, Integer>();
    /**
     * One listener per scene and channel; registering the same key again replaces the earlier one.
     */
    private static final Map<String, ThemeListener> listeners = new HashMap<String, ThemeListener>();

    public static void setSceneThemeId(int scene, int subscene, int themeId) {
        Integer old = themes.put(scene + "_" + subscene, themeId);
        // The first id for a scene always notifies, since nothing was stored.
        if (old != null && old == themeId) {
            return;
        }
        int themeRes = getSceneTheme(scene, subscene);
        for (Map.Entry<String, ThemeListener> entry : listeners.entrySet()) {
            // The trailing underscore keeps scene 1, subscene 2 from matching keys of subscene 23,
            // such as "1_23_video".
            if (entry.getKey().startsWith(scene + "_" + subscene + "_")) {
                entry.getValue().onThemeChanged(themeId, themeRes);
            }
        }
        ThemeChangeMonitor themeMonitor = VideoSDK.getThemeChangeMonitor();
        if (themeMonitor != null) {
            themeMonitor.onSceneThemeChanged(scene, subscene, themeId);
        }
        BackgroundChangeMonitor backgroundMonitor = VideoSDK.getBackgroundChangeMonitor();
        if (backgroundMonitor != null) {
            // The background is the theme's colour (type 0), given as #AARRGGBB.
            TypedArray theme = VideoSDK.getContext().getResources().obtainTypedArray(themeRes);
            // With no colour in the style the default 0 is sent as "#00000000"; 0xFF202020 becomes
            // "#FF202020".
            int color = theme.getColor(R.styleable.NewsSDKTheme_newssdk_portal_bg_color, 0);
            theme.recycle();
            backgroundMonitor.onBackgroundChanged(scene, subscene, 0, String.format("#%08X", color));
        }
    }

    public static int getSceneThemeId(int scene, int subscene) {
        Integer themeId = themes.get(scene + "_" + subscene);
        // -1 means never set, which getSceneTheme maps to the day theme.
        return themeId == null ? -1 : themeId;
    }

    public static int getSceneTheme(int scene, int subscene) {
        return getSceneThemeId(scene, subscene) == THEME_NIGHT ? R.style.NightTheme : R.style.DayTheme;
    }

    public static void registerSceneThemeChangeByChannel(int scene, int subscene, String channel, ThemeListener listener) {
        listeners.put(scene + "_" + subscene + "_" + channel, listener);
    }
}
