/*
 * Reads this app's own package info for the version code, version name and a combined label; a
 * failed lookup gives 0 and "" instead of an exception.
 */
package com.lorbetro.mzqk.uctils;

import android.content.Context;
import android.content.pm.PackageInfo;

public class AppUtils {
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            DebugLog.log(e.toString());
            return null;
        }
    }

    public static int getVersion(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static String getAppInfo(Context context) {
        // For example, package p with version name 1.2 and code 12 gives "p 1.2(12)".
        return context.getPackageName() + " " + getVersionName(context) + "(" + getVersion(context) + ")";
    }
}
