/*
 * Keeps link navigation inside SoWebActivity's wvNewSo and covers each page load with the
 * activity's loadingDialog, showing it when a page starts and closing it when the page finishes.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorbetro.mzqk.activity.GGWed;

class SoWebViewClient extends WebViewClient {
    final SoWebActivity activity;

    SoWebViewClient(SoWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (GGWed.isWebUrl(url)) {
            activity.wvNewSo.loadUrl(url);
        }
        // Returning true for every URL stops the WebView navigating by itself, so a URL that fails
        // GGWed.isWebUrl is not loaded at all.
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.loadingDialog.show();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The isShowing check skips dismissing a dialog that is already closed.
        if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }
}
