/*
 * Spinning follows the indeterminate flag alone: startLoading turns it on and stopLoading turns it
 * off, leaving visibility to the caller.
 */
package com.qihoo360.videosdk.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The spinner shown while a feed's first page loads.
 */
public class LoadingView extends ProgressBar {
    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startLoading() {
        setIndeterminate(true);
    }

    public void stopLoading() {
        setIndeterminate(false);
    }
}
