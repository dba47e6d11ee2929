/*
 * Filled by ChannelManager; select clears badge in memory and in preferences.
 */
package com.qihoo360.videosdk.data.model.scene.channel;

/**
 * A channel as its title tab shows it: the channel's name in requests, its title, and whether it
 * carries a "new" badge.
 */
public class SceneInfo {
    public String channel;
    public String title;
    public boolean badge;
}
