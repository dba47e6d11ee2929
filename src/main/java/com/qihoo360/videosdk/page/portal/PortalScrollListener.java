package com.qihoo360.videosdk.page.portal;

import android.widget.AbsListView;

import com.qihoo360.videosdk.control.PvReporter;
import com.qihoo360.videosdk.ui.common.RefreshListView;


/**
 * Reports a refresh pv whenever scrolling settles to idle.
 */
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
        long now = System.currentTimeMillis();
        long SLIDE_TIME = 10000;
        // Every scroll callback more than 10 s after the owner's lastCreateTime sends a scroll pv;
        // nothing limits it to one report.
        if (Math.abs(now - owner.lastCreateTime) > SLIDE_TIME) {
            PvReporter.reportScrollPv(owner.getContext(),
                    owner.sceneComm);
        }
    }
}
