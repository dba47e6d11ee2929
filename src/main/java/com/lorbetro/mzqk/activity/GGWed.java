/*
 * Shows a web page in a ProgressWebView, taking the address from the launching intent's "url"
 * extra. initView hands the extra to loadWebPage, which accepts only http or https addresses. It
 * passes them through Httpget.route, starts the load, and then sets up the view's settings and its
 * chrome and page clients. Any exception along the way is caught and ignored, so a bad address
 * leaves the screen open and blank. The back control finishes the activity.
 */
package com.lorbetro.mzqk.activity;

import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.base.BaseActivity;
import com.lorbetro.mzqk.net.Httpget;
import com.lorbetro.mzqk.view.ProgressWebView;

public class GGWed extends BaseActivity {


    @BindView(R.id.wv_newSo)
    ProgressWebView wvNewSo;
    @BindView(R.id.tv_back)
    TextView tvBack;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_sowebactivty;
    }

    @Override
    protected void initView() {
        try {
            // A missing extra arrives as null, which isWebUrl rejects, so nothing loads.
            loadWebPage(getIntent().getStringExtra("url"));
        } catch (Exception e) {
        }
    }


    public void loadWebPage(String url) {
        try {
            if (!isWebUrl(url)) {
                return;
            }
            wvNewSo.loadUrl(Httpget.route(url));
            wvNewSo.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            wvNewSo.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            wvNewSo.getSettings().setLoadWithOverviewMode(true);
            wvNewSo.getSettings().setBlockNetworkImage(false);
            wvNewSo.getSettings().setJavaScriptEnabled(true);
            wvNewSo.getSettings().setUseWideViewPort(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                wvNewSo.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            wvNewSo.getSettings().setLoadsImagesAutomatically(true);
            wvNewSo.getSettings().setDefaultTextEncodingName("utf-8");
            wvNewSo.setWebChromeClient(new ProgressWebView.ProgressChromeClient());
            wvNewSo.setWebViewClient(new GGWedWebViewClient(this));
        } catch (Exception e) {
        }
    }

    public static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }
}
