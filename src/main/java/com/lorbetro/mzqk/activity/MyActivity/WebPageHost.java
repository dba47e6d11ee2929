package com.lorbetro.mzqk.activity.MyActivity;

import com.lorbetro.mzqk.fragment.NewsWebFragment;
import com.lorbetro.mzqk.net.Httpget;

/**
 * Loads a page into NewsWebFragment's web view through MyWebViewClient, which keeps the
 * fragment's llWebIsShow hidden while the page loads.
 */
public class WebPageHost {
    final NewsWebFragment activity;

    public WebPageHost(NewsWebFragment activity) {
        this.activity = activity;
    }

    public void load(String url) {
        activity.wvNewsWeb.getSettings().setJavaScriptEnabled(true);
        activity.wvNewsWeb.setWebViewClient(new MyWebViewClient(this));
        activity.wvNewsWeb.loadUrl(Httpget.route(url));
    }
}
