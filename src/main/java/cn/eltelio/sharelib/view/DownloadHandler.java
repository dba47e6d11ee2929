/*
 * Turns each WebView download request into an ACTION_VIEW intent for its URL, started from the
 * owning layout's activity.
 */
package cn.eltelio.sharelib.view;

import android.content.Intent;
import android.net.Uri;

import cn.eltelio.sharelib.AppUtils;

/** Hands a file link of the page to the app that opens it (the browser downloads it). */
class DownloadHandler implements android.webkit.DownloadListener {

    final WebViewLayout owner;

    DownloadHandler(WebViewLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Only the URL is used; the user agent, disposition, MIME type and length are dropped.
        AppUtils.startActivity(owner.activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
