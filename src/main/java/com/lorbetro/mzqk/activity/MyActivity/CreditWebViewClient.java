/*
 * Drives the WebView of CreditActivity through the activity's wvNewSo and LodingBg fields.
 * Starting a page hides wvNewSo. Finishing a page stops and removes the LodingBg loading view,
 * then shows wvNewSo again.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorbetro.mzqk.activity.GGWed;

/**
 * Keeps every http and https link inside wvNewSo, drops other schemes, and hides the page until
 * loading ends.
 */
class CreditWebViewClient extends WebViewClient{
    final CreditActivity activity;

    CreditWebViewClient(CreditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (GGWed.isWebUrl(url)) {
            activity.wvNewSo.loadUrl(url);
        }
        // Returning true for every URL tells the WebView the link is handled, so it never
        // navigates by itself.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Clearing the animation first stops the loading view from animating after it is gone.
        activity.LodingBg.clearAnimation();
        activity.LodingBg.invalidate();
        activity.LodingBg.setVisibility(View.GONE);
        activity.wvNewSo.setVisibility(View.VISIBLE);
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // INVISIBLE rather than GONE keeps the WebView's layout space while the page loads.
        activity.wvNewSo.setVisibility(View.INVISIBLE);

        super.onPageStarted(view, url, favicon);
    }

}
