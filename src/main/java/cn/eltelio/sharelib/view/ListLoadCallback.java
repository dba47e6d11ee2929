/*
 * Handles the reply to one list-page request for ShareListLayout. A non-empty reply sets the
 * owner's dataLoaded and title, then replaces or appends adapter items. It starts
 * owner.refreshTask on a new thread when either short-link setting is on, and sets the pull mode
 * from the page count. An empty reply either re-requests the same page or shows a toast and, if
 * nothing is listed, reveals refreshButton. Failure, error and every reply not sent to a retry end
 * with refreshFooter.
 */
package cn.eltelio.sharelib.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.eltelio.sharelib.AppConfig;
import cn.eltelio.sharelib.ListRequest;
import cn.eltelio.sharelib.ListResponse;
import cn.eltelio.sharelib.Logger;
import cn.eltelio.sharelib.RequestError;
import cn.eltelio.sharelib.RequestException;
import cn.eltelio.sharelib.ToastUtils;
import cn.eltelio.sharelib.handmark.pulltorefresh.library.Mode;

/***** 请求列表回调 *****/
class ListLoadCallback extends ListRequest<ListResponse> {
    final ShareListLayout owner;
    private final boolean retryIfEmpty;
    private final int page;

    ListLoadCallback(ShareListLayout shareListLayout, Context context, boolean retryIfEmpty, int page) {
        super(context);
        this.owner = shareListLayout;
        this.retryIfEmpty = retryIfEmpty;
        this.page = page;
    }

    /**
     * Turns a PULL_FROM_END mode back to BOTH and stops the refresh animation only if one is
     * running. On success it runs after the mode is set from the page count, so a PULL_FROM_START
     * chosen there is kept.
     */
    private void refreshFooter() {
        if (owner.listView.getMode() == Mode.PULL_FROM_END) {
            owner.listView.setMode(Mode.BOTH);
        }
        if (owner.listView.isRefreshing()) {
            owner.listView.onRefreshComplete();
        }
    }

    @Override
    public void onFailure(RequestException requestException) {
        super.onFailure(requestException);
        ToastUtils.show("请求失败请重试:" + requestException);
        refreshFooter();
    }

    @Override
    public void onResponse(ListResponse response) {
        if (response != null && response.items != null && response.items.size() != 0) {
            // dataLoaded and title are set before the adapter is updated, so rows rebound after
            // notifyDataSetChanged use this reply's showGold and unit.
            owner.dataLoaded = response.showGold;
            owner.title = TextUtils.isEmpty(response.unit) ? "金币" : response.unit;
            Logger.info("item = "+response.items.size());
            // A response.page of 0 replaces the list and resets the page count to 1. Any other value
            // appends a page.
            if(response.page ==0 ) {
                if (response.items != null && response.items.size() != 0) {
                    owner.adapter.setItems(response.items);
                    // Posted to the list view, so the guide is shown in a later UI-thread message,
                    // after this callback returns.
                    owner.listView.post(new ShowGuideRunnable(this));
                }
            }else{
                owner.adapter.appendItems(response.items);
            }

            if (AppConfig.getShareConfig().shortLink ||

                AppConfig.getShareConfig().shortLinkQQ) {
                //拉短链接
                Thread t = new Thread(owner.refreshTask);
                // A new thread is started for every non-empty reply, whether it replaced or
                // appended items.
                t.start();
            }
            // response.pages is the page limit. For example, with pages = 3, after setItems and two
            // appends getPage() is 3, so only pull-from-start remains.
            if (owner.adapter.getPage() >= response.pages) {
                owner.listView.setMode(Mode.PULL_FROM_START);
            } else {
                owner.listView.setMode(Mode.BOTH);
            }
            refreshFooter();

        } else {
            // With retryIfEmpty, an empty page is asked for once more, requestPage(page, false),
            // instead of showing the toast.
            if (retryIfEmpty) {
                owner.requestPage(page, false);
            } else {
                ToastUtils.show("数据加载失败，请重试");
                refreshFooter();
                if (owner.adapter != null && owner.adapter.getCount() == 0) {
                    // The button appears only when nothing is listed; a failed page on a filled
                    // list keeps its rows.
                    owner.refreshButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onError(RequestError requestError) {
        ToastUtils.show("请求失败请重试:" + requestError.getCode() + requestError.getMessage());
        refreshFooter();
    }
    @Override
    public void onFinish() {
        super.onFinish();

    }

}
