/*
 * Two callbacks split by end; when they are set, PullToRefreshBase calls them instead of any
 * OnRefreshListener.
 */
package cn.eltelio.sharelib.handmark.pulltorefresh.library;

import android.view.View;

/** Hears a pull from the start (down) and from the end (up) apart. */
public interface OnRefreshListener2<V extends View> {
    void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

    void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
}
