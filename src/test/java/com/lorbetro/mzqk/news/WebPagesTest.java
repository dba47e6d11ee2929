package com.lorbetro.mzqk.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.TestServer;
import com.lorbetro.mzqk.activity.GGWed;
import com.lorbetro.mzqk.activity.MyActivity.SoWebActivity;
import com.lorbetro.mzqk.activity.ReWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The web pages: each opens its extra through the server setting; the ad page hands openapp links out. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    private <T extends Activity> WebView open(Class<T> screen, String extra, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(extra, url);
        return Robolectric.buildActivity(screen, intent).setup().get().findViewById(R.id.wv_so_web);
    }

    @Test
    public void pagesOpenTheirUrlOnTheServerSetting() throws Exception {
        String server = TestServer.start().url();
        assertEquals(server + "s?from=PARTNER_ID&q=a", shadowOf(open(SoWebActivity.class, "url", "https://yz.m.sm.cn/s?from=PARTNER_ID&q=a")).getLastLoadedUrl());
        assertEquals(server + "s?q=b", shadowOf(open(ReWebActivity.class, "urls", "https://yz.m.sm.cn/s?q=b")).getLastLoadedUrl());
        assertEquals(server + "page/c.html", shadowOf(open(GGWed.class, "url", "http://m.bianxianmao.com/page/c.html")).getLastLoadedUrl());
        assertNull(shadowOf(open(GGWed.class, "url", "javascript:alert(1)")).getLastLoadedUrl());
    }

    @Test
    public void adPageHandsOpenappLinksToTheirAppAndKeepsOthers() throws Exception {
        WebView page = open(GGWed.class, "url", "http://m.bianxianmao.com/");
        Activity activity = (Activity) page.getContext();
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "openapp.jdmobile://virtual?x=1"));
        Intent out = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("openapp.jdmobile://virtual?x=1", out.getDataString());

        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://m.bianxianmao.com/next");
        assertEquals("http://m.bianxianmao.com/next", shadowOf(page).getLastLoadedUrl());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
