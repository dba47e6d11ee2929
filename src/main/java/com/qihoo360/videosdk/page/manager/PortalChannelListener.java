package com.qihoo360.videosdk.page.manager;

/**
 * Marks a page that shows one named channel.
 */
public interface PortalChannelListener {
}
