/*
 * Handles pull-to-refresh for a PortalView by sending request type 1, then reports "refresh_pull"
 * with the channel's unique id.
 */
package com.qihoo360.videosdk.page.portal;

import com.qihoo360.videosdk.data.Reporter;
import com.qihoo360.videosdk.ui.common.RefreshListView;

class PullRefreshListener implements RefreshListView.OnRefreshListener {
    final PortalView owner;

    PullRefreshListener(PortalView o) {
        owner = o;
    }

    @Override
    public void onRefresh() {
        owner.requestPage(1);
        Reporter.report(owner.getContext(), owner.sceneData, "refresh_pull",
                "&channel=" + owner.getChannelUniqueid());
    }
}
