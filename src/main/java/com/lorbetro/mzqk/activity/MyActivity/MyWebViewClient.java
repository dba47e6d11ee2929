/*
 * WebViewClient that toggles a container on the host's fragment. The container is hidden as each
 * page starts loading and shown again when loading finishes.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows host.fragment.llWebIsShow only after a page has finished loading.
 */
class MyWebViewClient extends WebViewClient {
    /**
     * Dereferenced through host.fragment on every page callback, so the fragment and its
     * llWebIsShow must already exist when a page starts loading.
     */
    final WebPageHost host;

    MyWebViewClient(WebPageHost host) {
        this.host = host;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        host.fragment.llWebIsShow.setVisibility(View.GONE);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        host.fragment.llWebIsShow.setVisibility(View.VISIBLE);
        super.onPageFinished(view, url);
    }

}
