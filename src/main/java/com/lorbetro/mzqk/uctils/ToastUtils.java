/*
 * Keeps one static application context so toasts can be shown from anywhere; show is skipped until
 * init has run.
 */
package com.lorbetro.mzqk.uctils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts with the application context given once at start-up.
 */
public class ToastUtils {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static void show(String text) {
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
