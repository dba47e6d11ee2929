/*
 * Chrome client that calls onRefreshComplete on the owning PullToRefreshWebView once page progress
 * reaches exactly 100; all lower progress values are ignored.
 */
package cn.eltelio.sharelib.handmark.pulltorefresh.library;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class RefreshChromeClient extends WebChromeClient {

	final PullToRefreshWebView refreshView;
	
	RefreshChromeClient(PullToRefreshWebView refreshWebView) {
		this.refreshView = refreshWebView;
	}
	
	@Override
	public void onProgressChanged(WebView view, int progress) {
		if (progress == 100) {
			refreshView.onRefreshComplete();
		}
	}
}
