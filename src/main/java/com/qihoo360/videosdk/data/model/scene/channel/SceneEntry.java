/*
 * ChannelManager builds one per saved channel; channelId defaults to 0.
 */
package com.qihoo360.videosdk.data.model.scene.channel;

/**
 * One channel of the pager: its numeric id and its tab.
 */
public class SceneEntry {
    public int channelId;
    public SceneInfo info;
}
