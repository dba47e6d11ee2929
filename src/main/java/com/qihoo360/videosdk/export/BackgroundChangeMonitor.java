/*
 * Called by ThemeManager right after the theme monitor, on the same thread.
 */
package com.qihoo360.videosdk.export;

/** Told when a scene's background changes. */
public interface BackgroundChangeMonitor {
    void onBackgroundChanged(int scene, int subScene, int bgType, String bgUri);
}
