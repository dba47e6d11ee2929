/*
 * setEnabled has an empty body, so calling it at any time changes nothing.
 */
package com.qihoo360.videosdk.imedia;

import android.content.Context;

/**
 * Told when the self-media ("imedia") channel is opened. Nothing in this part of the SDK asks
 * whether it was, so it is not kept.
 */
public class ImediaHelper {
    public static void setEnabled(Context context, boolean enabled) {
    }
}
