/*
 * Writes each video SDK background change to the debug log under the NewsSdkInit tag, with all
 * four reported values on one line.
 */
package com.lorbetro.mzqk.sdk;

import android.util.Log;

import com.qihoo360.videosdk.export.BackgroundChangeMonitor;

final class BackgroundChangeLogger implements BackgroundChangeMonitor {
    @Override
    public void onBackgroundChanged(int scene, int subScene, int bgType, String bgUri) {
        Log.d("NewsSdkInit", "BackgroundChangeMonitor onBackgroundChanged scene:" + scene + " subscene:" + subScene + " backgroundType:" + bgType + " background:" + bgUri);
    }
}
