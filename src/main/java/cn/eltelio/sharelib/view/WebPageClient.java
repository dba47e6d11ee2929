/*
 * Reports WebView page events to the owning WebViewLayout through setState. It sets 0 when a
 * navigation is about to load, 1 when a page finishes and 2 on a load error, which also passes the
 * code and description to showError. A finished page's URL also goes to the layout's callback when
 * one is set.
 */
package cn.eltelio.sharelib.view;

import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.eltelio.sharelib.Logger;

class WebPageClient extends WebViewClient {

    final WebViewLayout owner;

    WebPageClient(WebViewLayout webViewLayout) {
        owner= webViewLayout;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Logger.debug("onPageFinished "+url);
        if (owner.callback != null) {
            owner.callback.onResult(url);
        }
        owner.setState(1);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Logger.debug("onReceivedError "+failingUrl);
        Logger.debug("onReceivedError errorCode=" + errorCode
                + " description" + description + " failingUrl="
                + failingUrl);
        owner.setState(2);
        owner.showError("code:" + errorCode + " " + description);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        super.onReceivedHttpAuthRequest(view, handler, host, realm);
        Logger.debug("onReceivedHttpAuthRequest");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.debug(url);
        owner.setState(0);
        // The default WebViewClient returns false here, so the WebView loads the URL itself.
        return super.shouldOverrideUrlLoading(view, url);
    }
}
