package cn.eltelio.sharelib.view;

import android.view.View;

class WebBackClickListener implements View.OnClickListener {

    final WebViewLayout owner;

    WebBackClickListener(WebViewLayout webViewLayout) {
        owner= webViewLayout;
    }

    @Override
    public void onClick(View v) {
        // Reloads the current page rather than navigating back.
        owner.reload();
    }

}
