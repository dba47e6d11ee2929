/*
 * ThemeManager calls it for each listener registered under the changed scene.
 */
package com.qihoo360.videosdk.control.display;

/**
 * Told the new theme id and its style (items in R.styleable.NewsSDKTheme order).
 */
public interface ThemeListener {
    void onThemeChanged(int themeId, int themeRes);
}
