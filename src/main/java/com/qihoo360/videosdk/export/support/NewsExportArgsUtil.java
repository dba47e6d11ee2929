/*
 * Each fetch method reads one key from the start Bundle with a fixed default, so a host only sets
 * the keys it needs and the rest fall back. Bundle returns the default both when a key is absent
 * and when it holds another type, so a wrong type is silently ignored. conventJsonStringToListData
 * then splits the initial template list into one JSON text per item.
 */
package com.qihoo360.videosdk.export.support;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a feed view's start arguments from the Bundle the host passes to manualStart; the keys are
 * public so the host can fill it. Defaults match the layout attributes' defaults.
 */
public class NewsExportArgsUtil {
    /**
     * Keys equal their constant names, so a host using literal strings must match them exactly.
     */
    public static final String KEY_SCENE = "KEY_SCENE";
    public static final String KEY_SUBSCENE = "KEY_SUBSCENE";
    public static final String KEY_REFER_SCENE = "KEY_REFER_SCENE";
    public static final String KEY_REFER_SUBSCENE = "KEY_REFER_SUBSCENE";
    public static final String KEY_CUSTOM_VIEW_WIDTH = "KEY_CUSTOM_VIEW_WIDTH";
    public static final String KEY_SCENE_THEME = "KEY_SCENE_THEME";
    public static final String KEY_ENABLE_PULL_TO_REFRESH = "KEY_ENABLE_PULL_TO_REFRESH";
    public static final String KEY_ENABLE_INVIEW_SEARCHBAR = "KEY_ENABLE_INVIEW_SEARCHBAR";
    public static final String KEY_FORCE_IGNORE_PADDING = "KEY_FORCE_IGNORE_PADDING";
    public static final String KEY_FORCE_HIDE_IGNORE_BUTTON = "KEY_FORCE_HIDE_IGNORE_BUTTON";
    public static final String KEY_FORCE_JUMP_VIDEO_DETAIL = "KEY_FORCE_JUMP_VIDEO_DETAIL";
    public static final String KEY_FORCE_SHOW_ON_TOP = "KEY_FORCE_SHOW_ON_TOP";
    public static final String KEY_FORCE_SHOW_FULLSCREEN = "KEY_FORCE_SHOW_FULLSCREEN";
    public static final String KEY_ENABLE_NO_IMAGE_MODE = "KEY_ENABLE_NO_IMAGE_MODE";
    public static final String KEY_CUSTOM_STYPE = "KEY_CUSTOM_STYPE";
    public static final String KEY_CHANNEL = "KEY_CHANNEL";
    /**
     * A JSON array text read by fetchInitialTemplateList and split by conventJsonStringToListData.
     */
    public static final String KEY_INITIAL_TEMPLATE_LIST = "KEY_INITIAL_TEMPLATE_LIST";

    /**
     * Every fetch method needs a non-null Bundle; a null one throws.
     */
    public static int fetchScene(Bundle args) {
        return args.getInt(KEY_SCENE, 0);
    }

    public static int fetchSubscene(Bundle args) {
        return args.getInt(KEY_SUBSCENE, 0);
    }

    public static int fetchReferScene(Bundle args) {
        // Refer scene and subscene default to 0, like scene and subscene.
        return args.getInt(KEY_REFER_SCENE, 0);
    }

    public static int fetchReferSubscene(Bundle args) {
        return args.getInt(KEY_REFER_SUBSCENE, 0);
    }

    public static int fetchCustomViewWidth(Bundle args) {
        return args.getInt(KEY_CUSTOM_VIEW_WIDTH, 0);
    }

    public static int fetchSceneTheme(Bundle args) {
        // -1 matches ThemeManager's value for a scene with no theme set, which means the day
        // theme.
        return args.getInt(KEY_SCENE_THEME, -1);
    }

    public static boolean fetchEnablePullToRefresh(Bundle args) {
        // The only flag that defaults to on.
        return args.getBoolean(KEY_ENABLE_PULL_TO_REFRESH, true);
    }

    public static boolean fetchEnableInviewSearchbar(Bundle args) {
        // The search bar, padding and every force or no-image flag default to off.
        return args.getBoolean(KEY_ENABLE_INVIEW_SEARCHBAR, false);
    }

    public static boolean fetchForceIgnorePadding(Bundle args) {
        return args.getBoolean(KEY_FORCE_IGNORE_PADDING, false);
    }

    public static boolean fetchForceHideIgnoreButton(Bundle args) {
        return args.getBoolean(KEY_FORCE_HIDE_IGNORE_BUTTON, false);
    }

    public static boolean fetchForceJumpVideoDetail(Bundle args) {
        // Values read here are separate from SceneOptionControl's setters, which keep nothing.
        return args.getBoolean(KEY_FORCE_JUMP_VIDEO_DETAIL, false);
    }

    public static boolean fetchForceShowOnTop(Bundle args) {
        return args.getBoolean(KEY_FORCE_SHOW_ON_TOP, false);
    }

    public static boolean fetchForceShowFullscreen(Bundle args) {
        return args.getBoolean(KEY_FORCE_SHOW_FULLSCREEN, false);
    }

    public static boolean fetchEnableNoImageMode(Bundle args) {
        return args.getBoolean(KEY_ENABLE_NO_IMAGE_MODE, false);
    }

    public static String fetchCustomStype(Bundle args) {
        // Null when unset; no default is given.
        return args.getString(KEY_CUSTOM_STYPE);
    }

    /** The SDK's feed is the video channel unless the host names another. */
    public static String fetchChannel(Bundle args) {
        // Also "video" when the key holds null.
        return args.getString(KEY_CHANNEL, "video");
    }

    /** A JSON array of items to show on top once started, or null. */
    public static String fetchInitialTemplateList(Bundle args) {
        return args.getString(KEY_INITIAL_TEMPLATE_LIST);
    }

    /** Each element of a JSON array as its own JSON text; empty for null or text that is no array. */
    public static List<String> conventJsonStringToListData(String jsonArray) {
        // '[{"id":"a"},5]' gives two entries, the object's JSON text and "5".
        List<String> list = new ArrayList<String>();
        if (jsonArray == null) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(jsonArray);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            // An error partway through discards elements already added, so the result is all or
            // nothing.
            list.clear();
        }
        return list;
    }
}
