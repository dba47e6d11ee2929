package cn.eltelio.sharelib.handmark.pulltorefresh.library;

import android.view.View;

/** Hears a pull from the start (a) and from the end (b) apart. */
public interface OnRefreshListener2<V extends View> {
    void a(PullToRefreshBase<V> refreshView);

    void b(PullToRefreshBase<V> refreshView);
}
