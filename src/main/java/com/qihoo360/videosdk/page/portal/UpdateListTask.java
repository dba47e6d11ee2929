/*
 * Fallback posted to the view's handler after an empty mode-0 load. It shows the cached feed for
 * the view's scene, subscene and channel, if one exists.
 */
package com.qihoo360.videosdk.page.portal;

import android.view.View;

import com.qihoo360.videosdk.data.model.FeedItem;
import com.qihoo360.videosdk.page.manager.PortalDataSource;

import java.util.List;

class UpdateListTask implements Runnable {

    final DataLoadCallback parent;

    UpdateListTask(DataLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        List<FeedItem> items = PortalDataSource.getCache(parent.view.sceneData.scene,
                parent.view.sceneData.subscene, parent.view.getChannelUniqueid());
        // A missing or empty cache leaves the list and loading view untouched.
        if (items != null && items.size() > 0) {
            // Queued what=1 messages are removed only when cached items are about to be shown.
            if (parent.view.handler.hasMessages(1)) {
                parent.view.handler.removeMessages(1);
            }
            parent.view.adapter.setItems(items);
            parent.view.adapter.notifyDataSetChanged();
            parent.view.listView.setVisibility(View.VISIBLE);
            parent.view.loadingView.stopLoading();
            parent.view.loadingView.setVisibility(View.GONE);
        }
    }
}
