package com.qihoo360.videosdk.control;

import java.util.HashMap;
import java.util.Map;

/**
 * The display options a host set for each scene and subscene.
 */
public class SceneOptionControl {
    private static final Map<String, Boolean> options = new HashMap<String, Boolean>();

    private static void set(int scene, int subscene, String option, boolean value) {
        options.put(scene + "_" + subscene + "_" + option, value);
    }

    public static void setForceHideIgnoreButton(int scene, int subscene, boolean value) {
        set(scene, subscene, "hide_ignore_button", value);
    }

    public static void setForceJumpVideoDetail(int scene, int subscene, boolean value) {
        set(scene, subscene, "jump_video_detail", value);
    }

    public static void setForceShowOnTop(int scene, int subscene, boolean value) {
        set(scene, subscene, "show_on_top", value);
    }

    public static void setForceShowFullscreen(int scene, int subscene, boolean value) {
        set(scene, subscene, "show_fullscreen", value);
    }

    public static void setEnableNoImageMode(int scene, int subscene, boolean value) {
        set(scene, subscene, "no_image_mode", value);
    }
}
