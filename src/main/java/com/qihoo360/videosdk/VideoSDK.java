package com.qihoo360.videosdk;

import android.content.Context;
import android.os.Bundle;

import com.qihoo360.videosdk.export.BackgroundChangeMonitor;
import com.qihoo360.videosdk.export.ThemeChangeMonitor;

/**
 * The video SDK's start-up and the options the host app gave it.
 */
public class VideoSDK {
    private static Context context;
    private static Bundle options = new Bundle();
    private static ThemeChangeMonitor themeChangeMonitor;
    private static BackgroundChangeMonitor backgroundChangeMonitor;
    private static int supportShareType;

    public static void init(Context ctx, Bundle bundle) {
        context = ctx.getApplicationContext();
        options = bundle;
    }

    public static Context getContext() {
        return context;
    }

    public static String getPkgName() {
        return context.getPackageName();
    }

    public static boolean isDebug() {
        return options.getBoolean("KEY_IS_DEBUG", false);
    }

    public static void setThemeChangeMonitor(ThemeChangeMonitor monitor) {
        themeChangeMonitor = monitor;
    }

    public static void setBackgroundChangeMonitor(BackgroundChangeMonitor monitor) {
        backgroundChangeMonitor = monitor;
    }

    public static void setSupportShareType(int type) {
        supportShareType = type;
    }
}
