/*
 * Hands itself and the page address to WebPageHost. The view fields are public, which lets code in
 * other packages, such as that host, reach them.
 */
package com.lorbetro.mzqk.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.activity.MyActivity.WebPageHost;
import com.lorbetro.mzqk.base.BaseFragment;

/**
 * A news page in a web view: the "url" argument, loaded by WebPageHost; llWebIsShow, which holds
 * the page, shows once it has loaded.
 */
public class NewsWebFragment extends BaseFragment {
    public WebView wvNewsWeb;
    public LinearLayout llWebIsShow;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_web;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Needs arguments holding a "url" string; a fragment made without arguments gets null from
        // getArguments and fails here.
        new WebPageHost(this).load(getArguments().getString("url"));
    }
}
