/*
 * Asks PackageManager for another app's package info and reports its versionCode;
 * NameNotFoundException becomes 0, so a caller can test whether the app is installed by comparing
 * with 0.
 */
package com.qihoo360.videosdk.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtil {
    /** The installed package's versionCode, or 0 when it is not installed. */
    public static int getVersionCode(Context context, String pkg) {
        try {
            return context.getPackageManager().getPackageInfo(pkg, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
