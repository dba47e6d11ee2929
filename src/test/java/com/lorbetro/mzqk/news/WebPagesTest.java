/*
 * Drives the app's WebView screens under Robolectric and checks which URL each page really loads.
 * The open helper builds a screen with the link under a given extra key and returns its web view.
 * Tests then read the shadow's last loaded URL, or call the page's WebViewClient callbacks by hand
 * to stand in for link taps and page loads. The first and last tests start TestServer first,
 * because their expected URLs are built on the server's base URL: the incoming link keeps its path
 * and query but loses its scheme and host.
 */
package com.lorbetro.mzqk.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;

import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.TestServer;
import com.lorbetro.mzqk.activity.GGWed;
import com.lorbetro.mzqk.activity.MyActivity.CreditActivity;
import com.lorbetro.mzqk.activity.MyActivity.NoPassManeryActivity;
import com.lorbetro.mzqk.activity.MyActivity.SoWebActivity;
import com.lorbetro.mzqk.activity.ReWebActivity;
import com.lorbetro.mzqk.fragment.NewsWebFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The web pages: each opens its extra through the server setting; the ad page hands openapp links out; the news page shows once loaded. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    /**
     * Every screen passed here must hold its web view under the same id, wv_so_web. setup() runs
     * create through resume, so the page has already made its first load call by the time the view
     * is returned.
     */
    private <T extends Activity> WebView open(Class<T> screen, String extra, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(extra, url);
        return Robolectric.buildActivity(screen, intent).setup().get().findViewById(R.id.wv_so_web);
    }

    @Test
    public void pagesOpenTheirUrlOnTheServerSetting() throws Exception {
        String server = TestServer.start().url();
        assertEquals(server + "s?from=PARTNER_ID&q=a", shadowOf(open(SoWebActivity.class, "url", "https://yz.m.sm.cn/s?from=PARTNER_ID&q=a")).getLastLoadedUrl());
        // ReWebActivity reads its link from the extra "urls", not "url", so the key passed to open
        // differs per screen.
        assertEquals(server + "s?q=b", shadowOf(open(ReWebActivity.class, "urls", "https://yz.m.sm.cn/s?q=b")).getLastLoadedUrl());
        assertEquals(server + "page/c.html", shadowOf(open(GGWed.class, "url", "http://m.bianxianmao.com/page/c.html")).getLastLoadedUrl());
        // A javascript: link is never loaded, so the shadow has no last URL at all.
        assertNull(shadowOf(open(GGWed.class, "url", "javascript:alert(1)")).getLastLoadedUrl());
    }

    @Test
    public void adPageHandsOpenappLinksToTheirAppAndKeepsOthers() throws Exception {
        WebView page = open(GGWed.class, "url", "http://m.bianxianmao.com/");
        Activity activity = (Activity) page.getContext();
        // A true return means the page handled the link itself instead of loading it. It starts an
        // ACTION_VIEW intent that carries the link unchanged.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "openapp.jdmobile://virtual?x=1"));
        Intent out = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("openapp.jdmobile://virtual?x=1", out.getDataString());

        // An ordinary web link is loaded into the same view. The earlier getNextStartedActivity
        // already consumed the openapp intent, so the null below shows that nothing new was
        // started.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://m.bianxianmao.com/next");
        assertEquals("http://m.bianxianmao.com/next", shadowOf(page).getLastLoadedUrl());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pagesLoadTheWebLinksTheyLeadToButNoOtherScheme() throws Exception {
        // The credits screen needs no intent and keeps its web view under a different id,
        // wv_duiba.
        WebView credit = Robolectric.buildActivity(CreditActivity.class).setup().get().findViewById(R.id.wv_duiba);
        for (WebView page : new WebView[] {open(GGWed.class, "url", "http://m.bianxianmao.com/"), open(SoWebActivity.class, "url", "https://yz.m.sm.cn/s?q=a"), credit}) {
            // A web link followed by a file: link. The https link is loaded exactly as given, not
            // moved onto the server, and the file link must not replace it as the last loaded URL.
            shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://m.bianxianmao.com/next");
            shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "file:///sdcard/Download/readme.html");
            assertEquals("https://m.bianxianmao.com/next", shadowOf(page).getLastLoadedUrl());
        }
    }

    @Test
    public void newsPageShowsOnlyOnceLoaded() throws Exception {
        String server = TestServer.start().url();
        FragmentActivity host = Robolectric.buildActivity(NoPassManeryActivity.class).setup().get();
        NewsWebFragment fragment = new NewsWebFragment();
        Bundle args = new Bundle();
        args.putString("url", "http://m.bianxianmao.com/news/1.html");
        fragment.setArguments(args);
        // commitNow attaches the fragment synchronously so its views exist. The 200 ms idle then
        // runs delayed main-thread work, which includes the page's load call.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        // The test reads wvNewsWeb and llWebIsShow straight from the fragment's fields, so those
        // fields must stay visible to this package.
        WebView page = fragment.wvNewsWeb;
        assertEquals(server + "news/1.html", shadowOf(page).getLastLoadedUrl());
        // Robolectric's web view fetches nothing, so the load callbacks are fired by hand. The
        // container stays GONE after onPageStarted and turns VISIBLE only after onPageFinished.
        shadowOf(page).getWebViewClient().onPageStarted(page, server + "news/1.html", null);
        assertEquals(View.GONE, fragment.llWebIsShow.getVisibility());
        shadowOf(page).getWebViewClient().onPageFinished(page, server + "news/1.html");
        assertEquals(View.VISIBLE, fragment.llWebIsShow.getVisibility());
    }
}
