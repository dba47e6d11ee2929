/*
 * Handles slip-to-load on the list by asking the owner for load-more data, then reports
 * "refresh_slip" with the owner's channel.
 */
package com.qihoo360.videosdk.page.portal;

import com.qihoo360.videosdk.data.Reporter;
import com.qihoo360.videosdk.ui.common.RefreshListView;

class SlipRefreshListener implements RefreshListView.OnSlipRefreshListener {
    final NewsPortalView owner;
    SlipRefreshListener (NewsPortalView o) {
        owner = o;
    }
    
    @Override
    public void onRefresh() {
        owner.requestData(NewsPortalView.REQUEST_TYPE_LOAD_MORE);
        Reporter.report(owner.getContext(), owner.sceneComm, "refresh_slip", "&channel="
                + owner.channel);
    }

}
