/*
 * Reports page views for scrolling in a NewsPortalView. A refresh pv goes out each time scrolling
 * comes to rest, and a scroll pv goes out on movement, throttled through the owner's
 * lastCreateTime.
 */
package com.qihoo360.videosdk.page.portal;

import android.widget.AbsListView;

import com.qihoo360.videosdk.control.PvReporter;
import com.qihoo360.videosdk.ui.common.RefreshListView;


class PortalScrollListener implements RefreshListView.OnInterceptScrollListener {
    final NewsPortalView owner;

    PortalScrollListener(NewsPortalView o) {
        owner = o;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            PvReporter.reportRefreshPv(owner.getContext(),
                    owner.sceneComm.scene, owner.sceneComm.subscene, owner.channel);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // onScroll fires on every scroll callback, so only the time check limits reporting. For
        // example, with lastCreateTime 12 s ago a pv is sent and the stamp is reset; at 4 s ago
        // nothing is sent.
        long now = System.currentTimeMillis();
        long SLIDE_TIME = 10000;
        // A scroll pv goes out at most once every 10 s, counted from the owner's lastCreateTime.
        if (Math.abs(now - owner.lastCreateTime) > SLIDE_TIME) {
            PvReporter.reportScrollPv(owner.getContext(),
                    owner.sceneComm);
            owner.lastCreateTime = now;
        }
    }
}
