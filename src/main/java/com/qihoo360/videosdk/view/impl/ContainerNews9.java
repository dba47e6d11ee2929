/*
 * Holds one static VideoView slot, null until some caller assigns it.
 */
package com.qihoo360.videosdk.view.impl;

import android.widget.VideoView;

/**
 * The video row kind that plays in the list; VIDEOPLAYER is the player playing now, if any.
 */
public class ContainerNews9 {
    public static VideoView VIDEOPLAYER;
}
