/*
 * Delivers one requested page of the feed back to NewsListFragment and remembers which page number
 * it asked for.
 */
package com.lorbetro.mzqk.fragment.homefragment;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lorbetro.mzqk.bean.NewsListBean;
import com.lorbetro.mzqk.net.BaseObserver;

/** One page of the feed: shown on success; on failure the spinner stops and a toast tells. */
class NewsListObserver extends BaseObserver {
    final NewsListFragment fragment;
    final int page;

    NewsListObserver(NewsListFragment fragment, Activity activity, ProgressDialog dialog, int page) {
        super(activity, dialog);
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    protected void onHandleSuccess(Object o) {
        // A NewsListBean is not a List, so BaseObserver calls this once, and page decides whether
        // the items replace the feed or are added to it.
        fragment.showNews((NewsListBean) o, page);
    }

    @Override
    public void onHandleError(int code, String msg) {
        super.onHandleError(code, msg);
        // Runs after the toast and clears loading, so the next scroll or pull can try again.
        fragment.loadDone();
    }
}
