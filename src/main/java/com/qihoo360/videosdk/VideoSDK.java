/*
 * Holds the SDK's process-wide state in static fields: the application context and options from
 * init, the host's theme and background monitors, and one share interface. The remaining getters
 * derive device and app facts from that context or the platform, so every context-based call needs
 * init first; before it the option getters return their defaults.
 */
package com.qihoo360.videosdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.qihoo360.videosdk.control.request.ConfigLoader;
import com.qihoo360.videosdk.export.BackgroundChangeMonitor;
import com.qihoo360.videosdk.export.ThemeChangeMonitor;
import com.qihoo360.videosdk.share.ShareInterface;

/**
 * The video SDK's start-up and the options the host app gave it.
 */
public class VideoSDK {
    private static Context context;
    /**
     * Empty until init, so isDebug is false and getSign and getMarket return null before it.
     */
    private static Bundle options = new Bundle();
    private static ThemeChangeMonitor themeChangeMonitor;
    private static BackgroundChangeMonitor backgroundChangeMonitor;
    /**
     * Built once with the class and returned to every caller.
     */
    private static final ShareInterface shareInterface = new ShareInterface();

    public static void init(Context ctx, Bundle bundle) {
        // Set before ConfigLoader.load, whose background thread reads it through getContext.
        context = ctx.getApplicationContext();
        // Replaces all options; a key the host left out reads as false or null.
        options = bundle;
        // The channels are fetched at start-up, so that a pager built later has the server's.
        ConfigLoader.load();
    }

    public static Context getContext() {
        return context;
    }

    public static String getPkgName() {
        // Throws before init, since context is still null.
        return context.getPackageName();
    }

    public static boolean isDebug() {
        return options.getBoolean("KEY_IS_DEBUG", false);
    }

    /** The test server flags are sent only in a test environment, which no option turns on. */
    public static boolean isTestEnv() {
        return false;
    }

    public static String getSign() {
        return options.getString("KEY_SIGN");
    }

    public static String getMarket() {
        return options.getString("KEY_PRODUCT");
    }

    /** The device id: the platform's ANDROID_ID. */
    public static String getMid() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The host app's version name. */
    public static String getVersion() {
        try {
            // Falls back to an empty string if the package lookup fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getNewsSdkVersion() {
        return "1.0.0";
    }

    /** The phone's IMEI, or "" where the app may not read it. */
    public static String getImei() {
        try {
            String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            // A null id is turned into "" as well, so callers never get null.
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsv() {
        return Build.VERSION.RELEASE;
    }

    public static void setThemeChangeMonitor(ThemeChangeMonitor monitor) {
        // Each setter replaces the previous monitor; null clears it, and ThemeManager then skips
        // that call.
        themeChangeMonitor = monitor;
    }

    public static ThemeChangeMonitor getThemeChangeMonitor() {
        return themeChangeMonitor;
    }

    public static void setBackgroundChangeMonitor(BackgroundChangeMonitor monitor) {
        backgroundChangeMonitor = monitor;
    }

    public static BackgroundChangeMonitor getBackgroundChangeMonitor() {
        return backgroundChangeMonitor;
    }

    public static ShareInterface getShareInterface() {
        return shareInterface;
    }

    /** No share target is left out by type here, so the host's choice is not kept. */
    public static void setSupportShareType(int type) {
    }
}
