/*
 * Builds a one-line description of the phone, brand, model and Android release joined with spaces.
 */
package com.lorbetro.mzqk.uctils;

import android.os.Build;

public class AppInfoUtils {
    /** The phone the app runs on: brand, model and Android version. */
    public static String getAppInfo() {
        return Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }
}
