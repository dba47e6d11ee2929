/*
 * Covers two screens that depend on the stored sso: the points-mall page, whose URL carries the
 * signed-in user, and the guide list, filled with the questions that user submitted through the
 * help API. Both start with Tasks.signIn, which starts the stub server and stores the sso. The
 * credit test then clears the sso to show that a signed-out screen loads nothing. Results that
 * come from the server are polled with TestServer.await instead of being asserted at once.
 */
package com.lorbetro.mzqk.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.TestServer;
import com.lorbetro.mzqk.activity.MyActivity.CreditActivity;
import com.lorbetro.mzqk.base.ComposerTest;
import com.lorbetro.mzqk.fragment.GongLueFragment;
import com.lorbetro.mzqk.net.Httpget;
import com.lorbetro.mzqk.net.RetroFactory;
import com.lorbetro.mzqk.uctils.DeviceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class CreditAndGuideTest {
    @Test
    public void creditsPageLoadsTheMallOfTheSignedInUserAndNoneWithoutSignIn() throws Exception {
        Tasks.signIn(RuntimeEnvironment.getApplication(), "credit-user");
        CreditActivity credit = Robolectric.buildActivity(CreditActivity.class).setup().get();
        ShadowWebView page = shadowOf((WebView) credit.findViewById(R.id.wv_duiba));
        // The mall URL shows up some time after setup, so the test polls until the shadow has
        // recorded a URL.
        TestServer.await(() -> page.getLastLoadedUrl() != null);
        String url = page.getLastLoadedUrl();
        // The URL must point at the server's mall path with a uid query and a starting balance of
        // 0 credits. The URL itself is the failure message, so a mismatch shows what was loaded.
        assertTrue(url, url.startsWith(TestServer.start().url() + "mzqk/duiba/mall?uid=") && url.contains("credits=0"));
        // Fetching the same URL directly checks that the server renders the matching balance of 0
        // on the page.
        String mall = Httpget.executeGet(url).execute().body().string();
        assertTrue(mall, mall.contains("我的积分：0"));
        // Tasks.tap forces the Butter Knife debounce open first, so this back tap is not swallowed
        // and finishes the activity.
        Tasks.tap(credit.findViewById(R.id.tv_duiba_teile));
        assertTrue(credit.isFinishing());

        // With the stored sso cleared, a new credits screen must load no page, even after a second
        // of main-thread time.
        DeviceUtils.saveSso(RuntimeEnvironment.getApplication(), "");
        CreditActivity signedOut = Robolectric.buildActivity(CreditActivity.class).setup().get();
        Tasks.later(1000);
        assertNull(shadowOf((WebView) signedOut.findViewById(R.id.wv_duiba)).getLastLoadedUrl());
    }

    @Test
    public void guideListShowsTheQuestionsTheUserSent() throws Exception {
        String sso = Tasks.signIn(RuntimeEnvironment.getApplication(), "guide-user");
        HashMap<String, Object> help = new HashMap<>();
        help.put("sso", sso);
        help.put("phone", "13900000009");
        help.put("mail", "a@b.c");
        help.put("content", "怎么提现？");
        // blockingFirst waits for the submit to finish, so the question already exists when the
        // fragment asks for its list.
        RetroFactory.getInstance().submitHelp(help).blockingFirst();
        DeviceUtils.saveDeviceId(RuntimeEnvironment.getApplication(), "dev-guide");

        ComposerTest.HostActivity host = Robolectric.buildActivity(ComposerTest.HostActivity.class).setup().get();
        GongLueFragment guide = new GongLueFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, guide).commitNow();
        // Runs the fragment's posted work, then polls until exactly the one submitted question is
        // listed.
        Tasks.later(300);
        RecyclerView list = (RecyclerView) guide.getView().findViewById(R.id.recycle_gonglue_list);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // A RecyclerView creates its child rows only during measure and layout. Without these two
        // calls, getChildAt(0) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("怎么提现？", ((TextView) list.getChildAt(0).findViewById(R.id.tv_gonglue_title)).getText().toString());
    }
}
