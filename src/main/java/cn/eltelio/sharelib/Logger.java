/*
 * Writes debug and info messages to the Android log, all under one shared tag.
 */
package cn.eltelio.sharelib;

import android.util.Log;

public class Logger {
    private static final String TAG = "sharelib";

    /** Debug. */
    public static void debug(String message) {
        Log.d(TAG, message);
    }

    /** Info. */
    public static void info(String message) {
        Log.i(TAG, message);
    }
}
