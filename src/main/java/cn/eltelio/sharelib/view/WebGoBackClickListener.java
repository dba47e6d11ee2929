/*
 * Click handler bound to one WebViewLayout; every click goes to that layout's goBackIfPossible, so
 * the back rule lives there.
 */
package cn.eltelio.sharelib.view;

import android.view.View;

class WebGoBackClickListener implements View.OnClickListener {

    final WebViewLayout owner;

    WebGoBackClickListener(WebViewLayout webViewLayout) {
        owner= webViewLayout;
    }

    @Override
    public void onClick(View v) {
        // Delegates to goBackIfPossible; no reload happens here.
        owner.goBackIfPossible();
    }

}
