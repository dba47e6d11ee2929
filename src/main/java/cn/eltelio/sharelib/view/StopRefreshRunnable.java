/*
 * Runs on the UI thread after a failed load: ends the list's refresh animation if one is running
 * and shows refreshButton when it exists.
 */
package cn.eltelio.sharelib.view;

import android.view.View;

class StopRefreshRunnable implements Runnable {

    final LoadListener owner;

    StopRefreshRunnable(LoadListener loadListener) {
        owner = loadListener;
    }

    @Override
    public void run() {
        if (owner.owner.listView.isRefreshing()) {
            owner.owner.listView.onRefreshComplete();
        }
        if (owner.owner.refreshButton != null) {
            owner.owner.refreshButton.setVisibility(View.VISIBLE);
        }
    }
}
