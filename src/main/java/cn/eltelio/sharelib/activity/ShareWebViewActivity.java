/*
 * Shows a web page in a WebViewLayout, reading what to show from the launching intent. Once built,
 * the layout has its title shown, is initialised and becomes the content view. Back presses walk
 * the page history before the activity closes, and onDestroy releases the layout.
 */
package cn.eltelio.sharelib.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.eltelio.sharelib.AppConfig;
import cn.eltelio.sharelib.BrowserAlertData;
import cn.eltelio.sharelib.ParamsUtils;
import cn.eltelio.sharelib.ResourceUtils;
import cn.eltelio.sharelib.ShareContent;
import cn.eltelio.sharelib.view.ShareDialog;
import cn.eltelio.sharelib.view.WebViewLayout;

/**
 * A page in a WebViewLayout. Extra "type" 0: the page of the "ShareItem", sent the app's params by
 * POST, with a share button that opens the share sheet; 1: the page "url" by GET, titled "title".
 */
public class ShareWebViewActivity extends Activity {

    /**
     * Built in onCreate and used by onBackPressed and onDestroy, so every branch of onCreate must
     * set it.
     */
    private WebViewLayout webViewLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConfig.init(this);
        Intent intent = getIntent();
        // A missing type extra counts as 1, so a bare intent takes the url branch.
        if (intent.getIntExtra("type", 1) == 0) {
            // Type 0 requires a ShareItem extra, since the next lines read item's fields.
            ShareContent item = (ShareContent) intent.getSerializableExtra("ShareItem");
            BrowserAlertData alertData = (BrowserAlertData) intent.getSerializableExtra("BrowserAlertData");
            // Both branches route the address through ParamsUtils.url, so a server setting moves
            // pages too. The item's long URL is used here, never the short one.
            webViewLayout = new WebViewLayout(this, item.title, ParamsUtils.url(item.getUrl(false)), true);
            // Each tap on the right button opens a new share dialog for the same item.
            webViewLayout.setRightButton(ResourceUtils.getDrawableId(this, "bj_share_platform_more"),
                    v -> new ShareDialog(this, alertData).showShareContent(item));
        } else {
            webViewLayout = new WebViewLayout(this, intent.getStringExtra("title"), ParamsUtils.url(intent.getStringExtra("url")), false);
        }
        webViewLayout.setTitleVisible(true);
        webViewLayout.init();
        setContentView(webViewLayout);
    }

    @Override
    public void onBackPressed() {
        // false means there is no page history left, so the activity closes normally.
        if (!webViewLayout.goBackIfPossible()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy.
        webViewLayout.destroy();
        super.onDestroy();
    }
}
