/*
 * Handles pull-to-refresh for a NewsPortalView by asking it for refresh data, then reports a
 * "refresh_pull" event tagged with the owner's channel.
 */
package com.qihoo360.videosdk.page.portal;

import com.qihoo360.videosdk.data.Reporter;
import com.qihoo360.videosdk.ui.common.RefreshListView;

class HandlerPullRefreshListener implements RefreshListView.OnRefreshListener {
    final NewsPortalView owner;
    HandlerPullRefreshListener (NewsPortalView o) {
        owner = o;
    }
    
    @Override
    public void onRefresh() {
        owner.requestData(NewsPortalView.REQUEST_TYPE_REFRESH);
        Reporter.report(owner.getContext(), owner.sceneComm, "refresh_pull", "&channel="
                + owner.channel);
    }
}
