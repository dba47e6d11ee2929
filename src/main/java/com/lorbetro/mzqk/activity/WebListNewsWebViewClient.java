/*
 * When the news page finishes loading in the web view, makes the activity's llCentWeb content
 * layout visible. This keeps the section hidden until the HTML has rendered.
 */
package com.lorbetro.mzqk.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebListNewsWebViewClient extends WebViewClient {
  WebListNewsObserver observer;

  WebListNewsWebViewClient(WebListNewsObserver observer) {
    this.observer = observer;
  }

  @SuppressLint("WrongConstant")
  public void onPageFinished(WebView webView, String url) {
    observer.activity.llCentWeb.setVisibility(View.VISIBLE);
  }
}
