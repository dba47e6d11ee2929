/*
 * Shows one page in a ProgressWebView. The page loads in initView, and a click on the back view
 * ends the screen through onViewClicked.
 */
package com.lorbetro.mzqk.activity;

import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.base.BaseActivity;
import com.lorbetro.mzqk.net.Httpget;
import com.lorbetro.mzqk.view.ProgressWebView;

/**
 * The search page of a related or hot word: opens the "urls" extra and keeps its links in place.
 */
public class ReWebActivity extends BaseActivity {
    TextView tvBack;
    ProgressWebView wvNewSo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sowebactivty;
    }

    @Override
    protected void initView() {
        wvNewSo.getSettings().setJavaScriptEnabled(true);
        wvNewSo.setWebChromeClient(new ProgressWebView.ProgressChromeClient());
        // Setting any WebViewClient makes tapped links load inside this view instead of in an
        // outside browser.
        wvNewSo.setWebViewClient(new WebViewClient());
        // The "urls" extra is passed through Httpget.route before it is loaded.
        wvNewSo.loadUrl(Httpget.route(getIntent().getStringExtra("urls")));
    }

    @Override
    protected void initData() {
    }

    public void onViewClicked() {
        finish();
    }
}
