/*
 * Runs on the owner's handler as a fallback when a load returns nothing, and fills the list from
 * the cached items for the owner's scene, subscene and channel. If the cache is empty it does
 * nothing.
 */
package com.qihoo360.videosdk.page.portal;

import android.view.View;

import com.qihoo360.videosdk.data.model.FeedItem;
import com.qihoo360.videosdk.page.manager.PortalDataSource;

import java.util.List;

class CacheLoadRunnable implements Runnable {
    final ResponseCallback holder;
    CacheLoadRunnable(ResponseCallback o) {
        holder = o;
    }

    @Override
    public void run() {
        List<FeedItem> cache = PortalDataSource.getCache(holder.owner.sceneComm.scene,
                holder.owner.sceneComm.subscene, holder.owner.channel);
        if (cache != null && cache.size() > 0) {
            // Cancelling the pending timeout keeps its error reaction from replacing the cached
            // list shown below.
            if (holder.owner.handler.hasMessages(NewsPortalView.MSG_REQUEST_TIMEOUT)) {
                holder.owner.handler.removeMessages(NewsPortalView.MSG_REQUEST_TIMEOUT);
            }
            holder.owner.adapter.setItems(cache);
            holder.owner.adapter.notifyDataSetChanged();
            holder.owner.listView.setVisibility(View.VISIBLE);
            holder.owner.loadingView.stopLoading();
            holder.owner.loadingView.setVisibility(View.GONE);
        }
    }
}
