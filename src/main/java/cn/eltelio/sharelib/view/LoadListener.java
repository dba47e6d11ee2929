/*
 * Receives the result of the owner's data load and moves the follow-up to the UI thread: success
 * marks the owner initialized and then runs RefreshOnUiRunnable, while failure runs
 * StopRefreshRunnable.
 */
package cn.eltelio.sharelib.view;

import cn.eltelio.sharelib.DataListener;
import cn.eltelio.sharelib.Logger;

/***** 数据加载监听 *****/
class LoadListener implements DataListener {

    final ShareListLayout owner;

    LoadListener(ShareListLayout owner) {
        this.owner = owner;
    }


    @Override
    public void onLoaded() {
        owner.initialized = true;
        owner.activity.runOnUiThread(new RefreshOnUiRunnable(this));
    }

    @Override
    public void onFailed() {
        Logger.info(owner.listView.isRefreshing()+" "+(owner.refreshButton!=null));
        owner.activity.runOnUiThread(new StopRefreshRunnable(this));
    }
}
