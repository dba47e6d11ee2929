package com.lorbetro.mzqk.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorbetro.mzqk.uctils.DebugLog;

class GGWedWebViewClient extends WebViewClient {
    GGWed activity;

    GGWedWebViewClient(GGWed activity) {
        this.activity = activity;
    }

    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
    }

    public void onPageFinished(WebView webView, String url) {
    }

    /**
     * Every URL is logged. URLs starting with "openapp" go to the system as an ACTION_VIEW intent.
     * http and https URLs load in this WebView; any other scheme is dropped.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        DebugLog.log(url);

        if (url.startsWith("openapp")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(intent);
                DebugLog.log("scheme");
            } catch (Exception e) {
            }

        }else if (GGWed.isWebUrl(url)) {
            view.loadUrl(url);
        }
        // Returning true means the WebView never navigates by itself; every URL takes one of the
        // two paths above or is dropped.
        return true;
    }


}
