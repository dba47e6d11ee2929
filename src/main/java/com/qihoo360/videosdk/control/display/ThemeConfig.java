/*
 * Two static fields that callers set and read directly; nothing validates them.
 */
package com.qihoo360.videosdk.control.display;

/**
 * The search bar's hint text, shown instead of the default when enabled.
 */
public class ThemeConfig {
    public static boolean searchHintEnabled;
    public static String searchHint;
}
