/*
 * Turns pull gestures on the share list into loads; pull-down first hides refreshButton.
 */
package cn.eltelio.sharelib.view;

import android.view.View;
import android.widget.ListView;

import cn.eltelio.sharelib.handmark.pulltorefresh.library.OnRefreshListener2;
import cn.eltelio.sharelib.handmark.pulltorefresh.library.PullToRefreshBase;

/***** 处理列表上拉和下拉的监听 *****/
class PullRefreshListener implements OnRefreshListener2<ListView> {

    final ShareListLayout owner;

    PullRefreshListener(ShareListLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (owner.refreshButton.getVisibility() == View.VISIBLE) {
            owner.refreshButton.setVisibility(View.INVISIBLE);
        }

        // Until LoadListener.onLoaded sets initialized, pulling down repeats loadShareInfo instead
        // of requesting page 0.
        if (!owner.initialized) {
            owner.loadShareInfo();
        } else {
            owner.requestPage(0, true);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // getPage counts loaded pages, so after setItems it is 1 and the first pull-up requests
        // page 1.
        owner.requestPage(owner.adapter.getPage(), true);
    }
}
