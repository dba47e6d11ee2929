/*
 * Click handler bound to one WebViewLayout; every click reloads that layout, which decides how the
 * reload is done.
 */
package cn.eltelio.sharelib.view;

import android.view.View;

class WebReloadClickListener implements View.OnClickListener {

    final WebViewLayout owner;

    WebReloadClickListener(WebViewLayout webViewLayout) {
        owner= webViewLayout;
    }

    @Override
    public void onClick(View v) {
        // Reloads the current page rather than navigating back.
        owner.reload();
    }

}
