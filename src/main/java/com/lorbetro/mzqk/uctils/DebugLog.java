/*
 * Writes debug messages under one tag; a null message is logged as the text "null".
 */
package com.lorbetro.mzqk.uctils;

import android.util.Log;

public class DebugLog {
    private static final String TAG = "mzqk";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
