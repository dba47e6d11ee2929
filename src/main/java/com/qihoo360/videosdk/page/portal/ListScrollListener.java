/*
 * Sends page-view reports from a PortalView's list. A refresh report goes out each time scrolling
 * comes to rest. A scroll report goes out at most once per ten seconds of scroll callbacks, timed
 * through the view's shared lastActiveTime field.
 */
package com.qihoo360.videosdk.page.portal;

import android.widget.AbsListView;

import com.qihoo360.videosdk.control.PvReporter;
import com.qihoo360.videosdk.ui.common.RefreshListView;

class ListScrollListener implements RefreshListView.OnListScrollListener {

    final PortalView view;

    ListScrollListener(PortalView view) {
        this.view = view;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            PvReporter.reportRefreshPv(view.getContext(), view.sceneData.scene, view.sceneData.subscene, view.getChannelUniqueid());
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        long now = System.currentTimeMillis();
        // Because of Math.abs, the report also fires when lastActiveTime lies ahead of the current
        // clock.
        if (Math.abs(now - view.lastActiveTime) > 10 * 1000) {
            // 10s钟 汇报一次PV
            PvReporter.reportScrollPv(view.getContext(), view.sceneData);
            view.lastActiveTime = now;
        }
    }
}
