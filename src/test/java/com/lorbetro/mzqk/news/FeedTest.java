/*
 * Tests the home tab's news feed in MainActivity: loading and paging, hot words on every tenth
 * row, rows left out because of their picture count, the reading-award result, and the ad header
 * with its exposure and click reports. start builds MainActivity, advances the looper, waits for
 * the list to hold more than its header, then unwraps the NewsListAdapter. startAnswering does the
 * same after pointing the mzqk.server setting at a StubServer of the test's own that answers one
 * path. back stops that server and starts the test server again so the setting is restored for
 * later tests.
 */
package com.lorbetro.mzqk.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lorbetro.mzqk.AppConstants;
import com.lorbetro.mzqk.MainActivity;
import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.TestServer;
import com.lorbetro.mzqk.activity.GGWed;
import com.lorbetro.mzqk.activity.ReWebActivity;
import com.lorbetro.mzqk.activity.WebListActivity;
import com.lorbetro.mzqk.adapter.NewsListAdapter;
import com.lorbetro.mzqk.bean.NewsListBean;
import com.lorbetro.mzqk.uctils.DeviceUtils;
import com.lorbetro.mzqk.uctils.ToastUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;
import stubserver.TasksApi;

/** The home tab's news feed (category 推荐, 25 news on the stub server, 20 a page). */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    private final Application app = RuntimeEnvironment.getApplication();
    MainActivity main;
    ListView list;
    NewsListAdapter adapter;
    /**
     * Set only by startAnswering and null otherwise, so back knows whether there is a server to
     * stop.
     */
    StubServer own;

    @Before
    public void server() throws Exception {
        TestServer.start();
        ToastUtils.init(app);
        // READ_PHONE_STATE is needed for the IMEI set below to be readable.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NewsTestSupport.signIn(app, "news-feed");
        // A phone with an IMEI and an Android id; the IMEI saved at start as the splash screen does.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        DeviceUtils.saveDeviceId(app, "860000000000001");
    }

    private void start() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Half a second of main-looper time lets the tab's startup steps run before the list is
        // looked up.
        NewsTestSupport.idleFor(250);
        NewsTestSupport.idleFor(250);
        list = main.findViewById(R.id.lv_news);
        // The header counts as one entry of the HeaderViewListAdapter, so a count above 1 means at
        // least one news row has arrived.
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        // The wrapped adapter's positions leave out the header, so news(0) is the first news item.
        adapter = (NewsListAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /** start() on a stub server of its own whose answer at path is json. */
    private void startAnswering(String path, String json) throws Exception {
        own = StubServer.start();
        own.route(path, r -> json);
        // The setting is read for each request, so the already-built RetroFactory reaches the
        // test's own server.
        System.setProperty("mzqk.server", own.url());
        start();
    }

    @After
    public void back() throws Exception {
        if (own != null) {
            own.stop();
        }
        TestServer.start();
    }

    private NewsListBean.NewsBean news(int position) {
        return (NewsListBean.NewsBean) adapter.getItem(position);
    }

    private void scrollToEnd() {
        // Selecting the last entry reaches the end of the list as a scroll would, which asks for
        // the next page.
        list.setSelection(list.getCount() - 1);
        NewsTestSupport.idleFor(100);
    }

    @Test
    public void feedLoadsAndPagesWithHotWordsEveryTenthRow() throws Exception {
        start();
        // The first page holds 20 of the 25 news.
        assertEquals(20, adapter.getCount());
        assertEquals("城市公园新增夜跑步道，市民晚间锻炼更方便", news(0).getTitle());
        scrollToEnd();
        // The second page brings the remaining 5.
        TestServer.await(() -> adapter.getCount() == 25);
        scrollToEnd();
        // Reaching the end again adds nothing once all 25 are loaded.
        assertEquals(25, adapter.getCount());

        // Row 5 hides the hot-word block, while row 10 shows it.
        assertEquals(View.GONE, adapter.getView(5, null, list).findViewById(R.id.gv_cent_layout).getVisibility());
        View row = adapter.getView(10, null, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.gv_cent_layout).getVisibility());
        AdapterView<?> words = row.findViewById(R.id.gv_cent_shishi);
        // The row's words load asynchronously; the server has 13.
        TestServer.await(() -> words.getAdapter().getCount() == 13);
        TextView word = (TextView) words.getAdapter().getView(0, null, words);
        word.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ReWebActivity.class.getName(), next.getComponent().getClassName());
        // The word opens its search page: searchUrl plus the encoded word, in the urls extra.
        assertEquals(AppConstants.searchUrl + Uri.encode(word.getText().toString()), next.getStringExtra("urls"));
    }

    @Test
    public void rowsOfTwoPicturesOrNoneAreLeftOutAndTheOthersAllShow() throws Exception {
        // The five news have one, two, three, no and one pictures in thumb, counting
        // comma-separated names.
        startAnswering("/mzqk/news/list", "{\"code\":200,\"data\":{\"list\":[{\"title\":\"一图\",\"thumb\":\"a.png\"},"
                + "{\"title\":\"两图\",\"thumb\":\"a.png,b.png\"},{\"title\":\"三图\",\"thumb\":\"a.png,b.png,c.png\"},"
                + "{\"title\":\"无图\",\"thumb\":\"\"},{\"title\":\"又一图\",\"thumb\":\"e.png\"}]}}");
        NewsTestSupport.idleFor(100);
        // Leaving out the two-picture and no-picture rows keeps 3, in order: 一图, 三图, 又一图.
        assertEquals(3, adapter.getCount());
        assertEquals("又一图", news(2).getTitle());
        // Child 0 is the header, so child 1 is the first news row. A one-picture row shows its
        // title in tv_news_text and a three-picture row in tv_news_texts.
        assertEquals("一图", ((TextView) list.getChildAt(1).findViewById(R.id.tv_news_text)).getText().toString());
        assertEquals("三图", ((TextView) list.getChildAt(2).findViewById(R.id.tv_news_texts)).getText().toString());
    }

    @Test
    public void hotWordsJoinTheRowsListOnTheMainThread() throws Exception {
        start();
        AdapterView<?> words = adapter.getView(10, null, list).findViewById(R.id.gv_cent_shishi);
        // The sleep gives the network time to answer without running the looper, so a count of 0
        // shows the words wait for the main thread; await then lets them join.
        Thread.sleep(1500);
        assertEquals("the words join on the main thread, not the network one", 0, words.getAdapter().getCount());
        TestServer.await(() -> words.getAdapter().getCount() == 13);
    }

    @Test
    public void articleFromARowSetsTheAwardResultAndTheRowsAwardIsCleared() throws Exception {
        start();
        // The first news carries an award of 10.
        assertEquals(10, news(0).getAward());
        // Tapping the row's overlay opens the article for result with request code 204.
        adapter.getView(0, null, list).findViewById(R.id.vv_tv_news_texts_zhezhao).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(204, opened.requestCode);
        assertEquals(WebListActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(10, opened.intent.getIntExtra("award", 0));
        assertEquals(1, opened.intent.getIntExtra("id", 0));

        // The article is built from the very intent the feed sent.
        WebListActivity article = Robolectric.buildActivity(WebListActivity.class, opened.intent).setup().get();
        TextView title = article.findViewById(R.id.tv_main_news_teile);
        TestServer.await(() -> title.length() > 0);
        NewsTestSupport.idleFor(10000);
        TestServer.await(() -> shadowOf(article).getResultCode() == 204);
        // Delivering result 204 back to MainActivity clears that row's award to 0.
        shadowOf(main).receiveResult(opened.intent, 204, null);
        assertEquals(0, news(0).getAward());
    }

    @Test
    public void anAdWithoutAnImageListShowsItsDescriptionAndReportsItsExposure() throws Exception {
        // Read before the feed starts, so the test looks for an increase whatever earlier tests
        // reported.
        int exposed = TasksApi.count("expose:9");
        // The ad has an empty text and no image list; the header shows its desc instead.
        startAnswering("/mzqk/ad/list", "{\"code\":200,\"data\":{\"ads\":[{\"text\":\"\",\"desc\":\"无图广告\",\"expose_url\":[\"http://ad/ad/expose?id=9\"]}]}}");
        // Position 0 of the header-wrapping adapter is the ad header.
        View header = list.getAdapter().getView(0, null, list);
        TestServer.await(() -> TasksApi.count("expose:9") > exposed);
        assertEquals("无图广告", ((TextView) header.findViewById(R.id.tv_ad_title)).getText().toString());
        assertEquals(View.VISIBLE, header.findViewById(R.id.rl_news_ad).getVisibility());
    }

    @Test
    public void adSlotReportsItsExposureAndATapOpensItsPage() throws Exception {
        int exposed = TasksApi.count("expose:1");
        start();
        View header = list.getAdapter().getView(0, null, list);
        TextView title = header.findViewById(R.id.tv_ad_title);
        TestServer.await(() -> title.length() > 0);
        // The ad's text fills the title.
        assertEquals("天气助手，出门先看天气", title.getText().toString());
        assertEquals(View.VISIBLE, header.findViewById(R.id.rl_news_ad).getVisibility());
        TestServer.await(() -> TasksApi.count("expose:1") > exposed);

        int clicked = TasksApi.count("click:1");
        // A lone ACTION_UP at 0,0 is enough for the ad area to treat it as a tap.
        header.findViewById(R.id.rl_news_ad).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GGWed.class.getName(), next.getComponent().getClassName());
        // GGWed receives the ad's page in its url extra.
        assertEquals("https://api.lorbetro.com/mzqk/page/ad1.html", next.getStringExtra("url"));
        // The click report is counted after the page opens.
        TestServer.await(() -> TasksApi.count("click:1") > clicked);
    }
}
