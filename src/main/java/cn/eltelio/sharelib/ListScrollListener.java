/*
 * Loads more list items once a scroll stops at the end of the list. It acts only when all four
 * checks in onScrollStateChanged hold.
 */
package cn.eltelio.sharelib;

import android.widget.AbsListView;

import cn.eltelio.sharelib.handmark.pulltorefresh.library.Mode;
import cn.eltelio.sharelib.handmark.pulltorefresh.library.PullToRefreshListView;

/** When the list comes to rest at its end and more can be pulled from there, loads more as a pull up would. */
public class ListScrollListener implements AbsListView.OnScrollListener {

    private final PullToRefreshListView listView;

    public ListScrollListener(PullToRefreshListView listView) {
        this.listView = listView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Runs only when scrolling stops, the list may be pulled from its end, and no refresh is
        // running, so one stop starts at most one load.
        if (scrollState == SCROLL_STATE_IDLE && listView.getMode() != Mode.PULL_FROM_START && !listView.isRefreshing()
                && !view.canScrollVertically(1)) {
            listView.refresh(true);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
