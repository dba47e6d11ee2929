/*
 * Pages reach PortalRegistry through this interface, and PortalRegistry.recordPosition calls
 * onTabSelected on every page of a scene when the pager moves.
 */
package com.qihoo360.videosdk.page.manager;

import com.qihoo360.videosdk.data.model.FeedItem;

/**
 * A feed page as the lifecycle and the registries reach it.
 */
public interface PortalPageListener {
    boolean onBackPressed();

    void onDestroy();

    void onFocus(boolean hasFocus);

    void onPause();

    void onResume();

    void onTimer();

    void onTabSelected(int index, String channelUniqueId);

    void remove(FeedItem item);
}
