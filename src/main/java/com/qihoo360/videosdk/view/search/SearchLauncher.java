/*
 * Starts the system's web-search activity as a new task whenever launch is called.
 */
package com.qihoo360.videosdk.view.search;

import android.content.Context;
import android.content.Intent;

import com.qihoo360.videosdk.export.support.SceneCommData;

/**
 * Opens the device's web search from a feed's search bar.
 */
public class SearchLauncher {
    public static void launch(Context context, SceneCommData sceneComm) {
        // NEW_TASK lets a non-Activity context, such as an application context, start this
        // activity.
        context.startActivity(new Intent(Intent.ACTION_WEB_SEARCH).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
