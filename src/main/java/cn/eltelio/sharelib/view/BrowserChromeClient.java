/*
 * Chrome client for a WebViewLayout: it mirrors page load progress on the layout's progress bar,
 * shows JavaScript alerts as centred toasts instead of dialogs, and stores each received page
 * title in the layout's title field.
 */
package cn.eltelio.sharelib.view;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.eltelio.sharelib.Logger;
import cn.eltelio.sharelib.ResourceUtils;

class BrowserChromeClient extends WebChromeClient {

    final WebViewLayout view;

    BrowserChromeClient(WebViewLayout view) {
        this.view = view;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The bar is looked up by resource name on every progress event; without it the event is
        // dropped, and the super call is skipped too.
        ProgressBar progressBar = (ProgressBar) this.view.findViewById(ResourceUtils.getViewId(this.view.activity, "webview_progressBar"));
        if (progressBar == null) {
            return;
        }
        // At 100 the bar is hidden; any lower value reshows a hidden bar before setting its
        // progress, so the next page load brings it back.
        if (newProgress == 100) {
            progressBar.setVisibility(View.GONE);
        } else {
            if (progressBar.getVisibility() == View.GONE) {
                progressBar.setVisibility(View.VISIBLE);
            }
            progressBar.setProgress(newProgress);
        }

        super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message,
                             JsResult result) {
        // A missing activity or an empty message skips the toast, but the alert is still confirmed
        // below.
        if (this.view.activity != null && !TextUtils.isEmpty(message)) {

            Toast toast = Toast.makeText(this.view.activity, message, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            TextView v = new TextView(this.view.activity);
            v.setText(message);
            v.setBackgroundResource(ResourceUtils.getDrawableId(this.view.activity, "box_title_bg"));

            toast.setView(v);
            toast.show();
        }
        // Confirming the result and returning true tells the WebView the alert is handled, so it
        // shows no dialog of its own and the page's script goes on.
        result.confirm();
        return true;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        this.view.title = title;
        Logger.info("title=" + title);
    }

}
