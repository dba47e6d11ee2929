/*
 * Refresh listener that answers each pull-to-refresh by reloading the page in the refreshable web
 * view.
 */
package cn.eltelio.sharelib.handmark.pulltorefresh.library;

import android.webkit.WebView;

class WebViewOnRefreshListener implements OnRefreshListener<WebView> {

	@Override
	public void onRefresh(PullToRefreshBase<WebView> refreshView) {
		refreshView.getRefreshableView().reload();
	}
}
