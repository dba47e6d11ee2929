/*
 * Sends the long URLs of the adapter's link-shared items that lack a short URL to ShortUrl.shorten
 * in one batch. LongToShortCallback then writes the returned short URLs onto those items.
 */
package cn.eltelio.sharelib.view;

import cn.eltelio.sharelib.Logger;
import cn.eltelio.sharelib.ShareContent;
import cn.eltelio.sharelib.ShortUrl;

import java.util.ArrayList;

/***** 所有分享获取短链接 *****/
class LongToShortRunnable implements Runnable {

    final ShareListLayout owner;

    LongToShortRunnable(ShareListLayout owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Logger.info("long2shortRunnable");
        // Only items shared by link are collected. Of those, only items without a short URL
        // contribute a URL.
        if (owner.adapter != null) {
            ArrayList<ShareContent> shareItems = new ArrayList<ShareContent>();
            ArrayList<ShareContent> lists = owner.adapter.getItems();
            for (int i = 0; i < lists.size(); i++) {
                if (lists.get(i).isSharedByLink()) {
                    shareItems.add(lists.get(i));
                }
            }
            Logger.info("ShareItems size=" + shareItems.size());
            if (shareItems == null || shareItems.size() == 0) {
                return;
            }
            ArrayList<String> urls = new ArrayList<String>();
            for (ShareContent item : shareItems) {
                if (!item.hasShortUrl()) {
                    urls.add(item.getUrl(false));
                }
            }
            // No request is made when every link-shared item already has a short URL.
            if(urls.size()==0){
                return;
            }
                // The callback gets all collected items, including ones that already have a short
                // URL, and skips those when matching results.
                ShortUrl.shorten(urls, new LongToShortCallback(this,shareItems));

        }
    }
}
