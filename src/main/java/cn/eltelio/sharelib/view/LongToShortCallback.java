package cn.eltelio.sharelib.view;

import cn.eltelio.sharelib.Logger;
import cn.eltelio.sharelib.RequestCallback;
import cn.eltelio.sharelib.RequestError;
import cn.eltelio.sharelib.ShareContent;
import cn.eltelio.sharelib.ShortUrlResult;

import java.util.ArrayList;

class LongToShortCallback extends RequestCallback<ShortUrlResult[], String> {

    final LongToShortRunnable owner;
    private final ArrayList<ShareContent> shareItems;

    LongToShortCallback(LongToShortRunnable owner, ArrayList<ShareContent> shareItems) {
        this.owner = owner;
        this.shareItems = shareItems;
    }

    /**
     * Failures are only logged, and every item keeps its current short URL.
     */
    @Override
    public void onError(RequestError requestError, String message) {
        Logger.info(message);
    }

    @Override
    public void onSuccess(ShortUrlResult[] results) {
        super.onSuccess(results);
        if(results==null || results.length==0){
            Logger.info("response ==null ");
            return;
        }
        // Each item takes the first result whose long URL equals its getUrl(false). Unmatched items and
        // items that have a short URL stay unchanged.
        for (ShareContent item : shareItems) {
            if (!item.hasShortUrl()) {
                for(ShortUrlResult res :results){
                    if(item.getUrl(false).equals(res.longUrl)){
                        item.shortUrl = res.shortUrl;
                        break;
                    }
                }

            }
        }

    }
}
