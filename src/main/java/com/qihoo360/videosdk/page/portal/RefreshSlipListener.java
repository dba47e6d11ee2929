/*
 * Handles a pull-to-refresh gesture on a PortalView list. It requests a page in mode 2 and reports
 * the event with the view's channel id.
 */
package com.qihoo360.videosdk.page.portal;

import com.qihoo360.videosdk.data.Reporter;
import com.qihoo360.videosdk.ui.common.RefreshListView;

class RefreshSlipListener implements RefreshListView.OnRefreshListener {

    final PortalView view;

    RefreshSlipListener(PortalView view) {
        this.view = view;
    }

    @Override
    public void onRefresh() {
        view.requestPage(2);
        Reporter.report(view.getContext(), view.sceneData, "refresh_slip", "&channel=" + view.getChannelUniqueid());
    }

}
