/*
 * Drives ShareWebViewActivity through Robolectric with TestServer running. It checks what the
 * WebView loads or posts, how the title bar follows page events, and how JavaScript alerts are
 * handled. The PostRecorder shadow replaces WebView.postUrl for every WebView in the class, so
 * POSTed pages are recorded rather than sent. open builds a resumed activity, and view looks up
 * its views by resource name.
 */
package cn.eltelio.sharelib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorbetro.mzqk.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.net.URLDecoder;

import cn.eltelio.sharelib.ResourceUtils;
import cn.eltelio.sharelib.ShareContent;
import cn.eltelio.sharelib.view.ShareDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShareWebViewActivityTest.PostRecorder.class)
public class ShareWebViewActivityTest {

    /** Keeps what a WebView was asked to POST. */
    @Implements(WebView.class)
    public static class PostRecorder extends ShadowWebView {
        String url;
        byte[] body;

        /**
         * Overrides postUrl so nothing loads; each call replaces the url and body kept from the
         * call before.
         */
        @Implementation
        protected void postUrl(String url, byte[] postData) {
            this.url = url;
            this.body = postData;
        }
    }

    private static ShareWebViewActivity open(Intent intent) {
        return Robolectric.buildActivity(ShareWebViewActivity.class, intent).setup().get();
    }

    /**
     * The cast is unchecked, so a wrong target type fails only where the caller assigns the
     * result.
     */
    private static <T> T view(ShareWebViewActivity activity, String id) {
        return (T) activity.findViewById(ResourceUtils.getViewId(activity, id));
    }

    @Test
    public void pageByGetAndItemPageByPost() throws Exception {
        String server = TestServer.start().url();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareWebViewActivity.class);
        // Type 1 loads the page by GET, with its host rewritten to the test server.
        ShareWebViewActivity rules = open(new Intent(intent).putExtra("type", 1).putExtra("title", "分享规则")
                .putExtra("url", "http://share.eltelio.cn/share/rule"));
        WebView web = view(rules, "webView");
        TextView title = view(rules, "titleBar_text");
        assertEquals(server + "share/rule", shadowOf(web).getLastLoadedUrl());
        // The title shows the loading text until onPageFinished, then the title extra. A later
        // onReceivedError switches it to the failure text and fills the error line as
        // code:<errorCode> <description>.
        assertEquals("加载中...", title.getText().toString());
        shadowOf(web).getWebViewClient().onPageFinished(web, server + "share/rule");
        assertEquals("分享规则", title.getText().toString());
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR_FAILED", server + "share/rule");
        assertEquals("加载失败", title.getText().toString());
        assertEquals("code:-2 net::ERR_FAILED", ((TextView) view(rules, "webViewErrorMsg")).getText().toString());

        ShareContent item = new ShareContent();
        item.title = "春运攻略";
        item.url = "http://share.eltelio.cn/share/page?id=1";
        item.platforms = "7,8";
        // Type 0 with a ShareItem posts to the item's rewritten URL instead of loading it.
        ShareWebViewActivity page = open(new Intent(intent).putExtra("type", 0).putExtra("ShareItem", item));
        PostRecorder posted = Shadow.extract(view(page, "webView"));
        assertEquals(server + "share/page?id=1", posted.url);
        String body = new String(posted.body, "UTF-8");
        // The body is data= followed by URL-encoded JSON. Dropping the five characters of data=
        // leaves the part to decode, which must name the app's package.
        assertTrue(body, body.startsWith("data=") && URLDecoder.decode(body.substring(5), "UTF-8").contains("\"pkg\":\"com.lorbetro.mzqk\""));
        ((android.view.View) view(page, "titleBar_rightBtn")).performClick();
        assertTrue(((ShareDialog) ShadowDialog.getLatestDialog()).isShowing());
    }

    @Test
    public void pageAlertShowsItsToastAndIsConfirmed() throws Exception {
        TestServer.start();
        WebView web = view(open(new Intent(RuntimeEnvironment.getApplication(), ShareWebViewActivity.class)
                .putExtra("url", "http://share.eltelio.cn/share/rule")), "webView");
        boolean[] confirmed = {false};
        // JsResult's receiver is called when the activity confirms or cancels. It copies
        // getResult() so the test can see that the alert was confirmed and its message shown as a
        // toast.
        shadowOf(web).getWebChromeClient().onJsAlert(web, "", "已复制", new JsResult(r -> confirmed[0] = r.getResult()));
        assertEquals("已复制", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertTrue(confirmed[0]);
        confirmed[0] = false;
        // An empty message is still confirmed.
        shadowOf(web).getWebChromeClient().onJsAlert(web, "", "", new JsResult(r -> confirmed[0] = r.getResult()));
        assertTrue(confirmed[0]);
    }
}
