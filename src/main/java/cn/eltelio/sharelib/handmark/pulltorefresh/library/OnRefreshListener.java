/*
 * Single callback for a refresh from either end, which PullToRefreshBase uses only when no
 * OnRefreshListener2 is set.
 */
package cn.eltelio.sharelib.handmark.pulltorefresh.library;

import android.view.View;

/** Hears a pull from either end. */
public interface OnRefreshListener<V extends View> {
    void onRefresh(PullToRefreshBase<V> refreshView);
}
