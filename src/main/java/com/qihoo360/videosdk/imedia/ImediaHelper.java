package com.qihoo360.videosdk.imedia;

import android.content.Context;

/**
 * Whether the self-media ("imedia") channel was opened, kept in the SDK's preferences.
 */
public class ImediaHelper {
    public static void setEnabled(Context context, boolean enabled) {
        context.getSharedPreferences("videosdk_imedia", Context.MODE_PRIVATE).edit().putBoolean("enabled", enabled).apply();
    }
}
