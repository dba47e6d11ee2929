/*
 * initView sets the WebView up completely, with JavaScript, the progress chrome client and
 * SoWebViewClient, and only then loads the url extra after Httpget.route; initData is empty.
 * onViewClicked just finishes, without walking back the page history.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.webkit.WebView;
import android.widget.TextView;

import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.base.BaseActivity;
import com.lorbetro.mzqk.net.Httpget;
import com.lorbetro.mzqk.view.ProgressWebView;

/**
 * Search and search-result page: opens the "url" extra, keeping every link inside the page.
 */
public class SoWebActivity extends BaseActivity {
    TextView tvBack;
    WebView wvNewSo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sowebactivty;
    }

    @Override
    protected void initView() {
        wvNewSo.getSettings().setJavaScriptEnabled(true);
        wvNewSo.setWebChromeClient(new ProgressWebView.ProgressChromeClient());
        wvNewSo.setWebViewClient(new SoWebViewClient(this));
        // The clients are set before this load, so the first page already goes through them.
        wvNewSo.loadUrl(Httpget.route(getIntent().getStringExtra("url")));
    }

    @Override
    protected void initData() {
    }

    public void onViewClicked() {
        finish();
    }
}
