/*
 * ThemeManager calls it only when the stored theme id changes.
 */
package com.qihoo360.videosdk.export;

/** Told when a scene's theme changes. */
public interface ThemeChangeMonitor {
    void onSceneThemeChanged(int scene, int subScene, int theme);
}
