/*
 * Runs whole flows through Launcher.Run, which hosts activities as a phone would. phone(app) sets
 * it up, start opens MainActivity, top returns the foreground activity, perform takes steps such
 * as "text:..." or "back", and settle lets time pass. Each test starts from the same MainActivity
 * and checks that this very instance is back on top at the end. One test does this after an
 * article reports result 204, the other after a phone login.
 */
package com.lorbetro.mzqk.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lorbetro.mzqk.MainActivity;
import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.TestServer;
import com.lorbetro.mzqk.activity.WebListActivity;
import com.lorbetro.mzqk.adapter.NewsListAdapter;
import com.lorbetro.mzqk.bean.NewsListBean;
import com.lorbetro.mzqk.news.NewsTestSupport;
import com.lorbetro.mzqk.uctils.DeviceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start's phone: a finished activity's result reaches its caller; singleTask brings the running one back. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Launcher.Run launcher = new Launcher.Run();
    private MainActivity main;

    @Before
    public void start() throws Exception {
        TestServer.start();
        launcher.phone(app);
        launcher.start(new Intent(app, MainActivity.class));
        main = (MainActivity) launcher.top();
        // Gives MainActivity's first exchanges with the stub server half a second before the tests
        // act.
        launcher.settle(500);
    }

    @Test
    public void anArticleReadForItsAwardHandsResult204BackToTheFeed() throws Exception {
        NewsTestSupport.signIn(app, "launcher");
        ListView list = main.findViewById(R.id.lv_news);
        // The count includes header rows, so more than two means the feed has items to tap.
        TestServer.await(() -> list.getCount() > 2);
        // The ListView wraps its adapter in a HeaderViewListAdapter, so the NewsListAdapter is
        // unwrapped to reach the beans themselves.
        NewsListAdapter adapter = (NewsListAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        launcher.settle(100);
        launcher.perform("text:城市公园");
        launcher.settle(100);
        WebListActivity article = (WebListActivity) launcher.top();
        // Moves the looper clock ten seconds forward so the article's timed work can run and set
        // result 204.
        NewsTestSupport.idleFor(10000);
        TestServer.await(() -> shadowOf(article).getResultCode() == 204);
        launcher.perform("back");
        launcher.settle(100);
        assertSame(main, launcher.top());
        // The first item's award reads 0 once the feed has handled the 204 result.
        assertEquals(0, ((NewsListBean.NewsBean) adapter.getItem(0)).getAward());
    }

    @Test
    public void aPhoneLoginBringsTheSameMainScreenBackWithTheLoginSignal() throws Exception {
        // Steps are separated by spaces, so no step may contain one. Each step is a kind and its
        // argument joined by a colon.
        for (String step : "text:钱包 text:登录/注册 type:ed_lgin_phone=13700000015 text:获取验证码 sms:ed_lgin_sms text:登录 wait:500 text:跳过".split(" ")) {
            launcher.perform(step);
            launcher.settle(200);
        }
        // assertSame requires the original MainActivity instance, so singleTask brought it back
        // instead of creating a second one.
        assertSame(main, launcher.top());
        assertEquals("示例ID: " + DeviceUtils.getUserId(app), ((TextView) main.findViewById(R.id.tv_login)).getText().toString());
    }
}
