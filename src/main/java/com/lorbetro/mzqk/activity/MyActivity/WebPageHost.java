/*
 * Points NewsWebFragment's web view at a routed URL, with JavaScript on and a MyWebViewClient that
 * holds this host.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import com.lorbetro.mzqk.fragment.NewsWebFragment;
import com.lorbetro.mzqk.net.Httpget;

/**
 * Loads a page into NewsWebFragment's web view through MyWebViewClient, which keeps the
 * fragment's llWebIsShow hidden while the page loads.
 */
public class WebPageHost {
    final NewsWebFragment fragment;

    public WebPageHost(NewsWebFragment fragment) {
        this.fragment = fragment;
    }

    public void load(String url) {
        // Settings and client are set before loadUrl, so the first page already uses them.
        fragment.wvNewsWeb.getSettings().setJavaScriptEnabled(true);
        fragment.wvNewsWeb.setWebViewClient(new MyWebViewClient(this));
        fragment.wvNewsWeb.loadUrl(Httpget.route(url));
    }
}
