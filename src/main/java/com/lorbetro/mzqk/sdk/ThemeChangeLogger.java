/*
 * Writes each video SDK theme change to the debug log under the NewsSdkInit tag, with scene,
 * subscene and theme id.
 */
package com.lorbetro.mzqk.sdk;

import android.util.Log;

import com.qihoo360.videosdk.export.ThemeChangeMonitor;

final class ThemeChangeLogger implements ThemeChangeMonitor {
    @Override
    public void onSceneThemeChanged(int scene, int subScene, int theme) {
        Log.d("NewsSdkInit", "ThemeChangeMonitor onSceneThemeChanged scene:" + scene + " subscene:" + subScene + " themeId:" + theme);
    }
}
