/*
 * Puts a horizontal ProgressBar inside the WebView; the nested client, set on that view, moves the
 * bar as pages load.
 */
package com.lorbetro.mzqk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * A WebView with a thin loading bar along its top; ProgressChromeClient moves the bar and hides it
 * when the page is done.
 */
public class ProgressWebView extends WebView {
    ProgressBar progressBar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The WebView's absolute layout params: full width, 6 pixels high, at x 0 and y 0.
        progressBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 6, 0, 0));
        addView(progressBar);
    }

    public static class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The client must be set on a ProgressWebView; the cast throws for any other WebView.
            ProgressBar bar = ((ProgressWebView) view).progressBar;
            bar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            bar.setProgress(newProgress);
            super.onProgressChanged(view, newProgress);
        }
    }
}
