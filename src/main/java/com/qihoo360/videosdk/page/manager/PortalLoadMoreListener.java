package com.qihoo360.videosdk.page.manager;

/**
 * Marks a page that loads more items page by page.
 */
public interface PortalLoadMoreListener {
}
