/*
 * Sets its own refresh listener and a chrome client that holds this view, both in the constructor,
 * after the base has built the inner web view.
 */
package cn.eltelio.sharelib.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** A WebView that reloads when pulled and ends the refresh once the page is loaded. */
public class PullToRefreshWebView extends PullToRefreshBase<WebView> {

    public PullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(new WebViewOnRefreshListener());
        // refreshableView already exists here, because the base constructor built it through
        // createRefreshableView.
        refreshableView.setWebChromeClient(new RefreshChromeClient(this));
    }

    @Override
    protected WebView createRefreshableView(Context context, AttributeSet attrs) {
        return new OverScrollWebView(this, context, attrs);
    }
}
