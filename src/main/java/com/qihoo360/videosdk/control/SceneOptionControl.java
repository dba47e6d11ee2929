/*
 * Five setters keyed by scene and subscene, each with an empty body, so calls in any order or
 * before init change nothing.
 */
package com.qihoo360.videosdk.control;

/**
 * The display options a host sets for each scene and subscene. This part of the SDK has no view
 * that they change, so they are taken and not kept.
 */
public class SceneOptionControl {
    /**
     * The same flags can also be passed per view through NewsExportArgsUtil's keys.
     */
    public static void setForceHideIgnoreButton(int scene, int subscene, boolean value) {
    }

    public static void setForceJumpVideoDetail(int scene, int subscene, boolean value) {
    }

    public static void setForceShowOnTop(int scene, int subscene, boolean value) {
    }

    public static void setForceShowFullscreen(int scene, int subscene, boolean value) {
    }

    public static void setEnableNoImageMode(int scene, int subscene, boolean value) {
    }
}
