/*
 * Runs the video SDK's embedded feed and channel pager inside Robolectric activities against
 * TestServer, whose videos VideoApi can add mid-test. Before each test, setUp initialises VideoSDK
 * and starts the server. show then hosts a fresh Feed for a scene and calls manualStart. await
 * advances the main looper in step with wall time while it waits for a condition, because server
 * answers arrive from other threads. Feed records the lifecycle calls it receives and exposes its
 * adapter's items and the visibility of its child views. The tests cover loading, pull-to-refresh,
 * paging, lifecycle and theme; the error view, retry and show-time cache; and the pager's channel
 * switching.
 */
package com.qihoo360.videosdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lorbetro.mzqk.TestServer;
import com.qihoo360.videosdk.control.channel.ChannelManager;
import com.qihoo360.videosdk.control.display.ThemeManager;
import com.qihoo360.videosdk.data.model.FeedItem;
import com.qihoo360.videosdk.data.model.news.ListParams;
import com.qihoo360.videosdk.export.support.NewsExportArgsUtil;
import com.qihoo360.videosdk.export.support.SceneCommData;
import com.qihoo360.videosdk.exportui.VideoEmbedListView;
import com.qihoo360.videosdk.page.portal.PortalView;
import com.qihoo360.videosdk.page.portal.PortalViewHelper;
import com.qihoo360.videosdk.prefs.CacheTimes;
import com.qihoo360.videosdk.storage.key.CacheKeyBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.VideoApi;

@RunWith(RobolectricTestRunner.class)
public class VideoFeedTest {
    /** The feed as a host fragment makes it in code, noting the lifecycle calls that reach it. */
    public static class Feed extends VideoEmbedListView {
        /**
         * Names of the lifecycle methods reached, in arrival order; the first test expects exactly
         * pause, resume, back.
         */
        final List<String> calls = new ArrayList<>();

        public Feed(Context context) {
            super(context);
        }

        /**
         * Records the call, then returns the base result, which the first test expects to be
         * false.
         */
        @Override
        public boolean onBackPressed() {
            calls.add("back");
            return super.onBackPressed();
        }

        /**
         * Records the call without invoking the base method, so the test checks only that the
         * host's pause reaches this view.
         */
        @Override
        public void onPause() {
            calls.add("pause");
        }

        @Override
        public void onResume() {
            calls.add("resume");
        }

        /**
         * Read afresh on every call, so an await condition sees items added by later loads.
         */
        List<FeedItem> items() {
            return adapter.getItems();
        }

        /**
         * A view that is not in this feed counts as GONE, so a missing view and a hidden one
         * compare the same.
         */
        int shown(int id) {
            View view = findViewById(id);
            return view == null ? View.GONE : view.getVisibility();
        }
    }

    /**
     * Wall time up to which the main looper has been advanced; each await step moves the looper by
     * the time passed since, so 250 ms of real time idles it 250 ms. JUnit makes a new instance
     * per test, so this starts at the test's own creation.
     */
    private long clock = System.currentTimeMillis();

    @Before
    public void setUp() throws Exception {
        Bundle options = new Bundle();
        options.putString("KEY_SIGN", "YOUR_SIGN");
        options.putString("KEY_PRODUCT", "appstore");
        VideoSDK.init(RuntimeEnvironment.getApplication(), options);
        TestServer.start();
    }

    /**
     * Each call builds its own activity and Feed, so later shows in one test share only what the
     * SDK keeps beyond a single view, such as kept items and show times.
     */
    private Feed show(int scene) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Feed feed = new Feed(activity);
        activity.setContentView(feed);
        Bundle args = new Bundle();
        args.putInt(NewsExportArgsUtil.KEY_SCENE, scene);
        feed.manualStart(args);
        return feed;
    }

    /** Idles the main looper with its clock following real time (answers come from other threads). */
    private void await(Callable<Boolean> condition) throws Exception {
        // The condition runs only after the looper has caught up, so main-thread work posted by an
        // answer has already run when it is checked.
        TestServer.await(() -> {
            long now = System.currentTimeMillis();
            // Moving the Robolectric clock by real elapsed time lets delayed main-thread posts
            // come due at the pace they would on a device.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - clock));
            clock = now;
            return condition.call();
        });
    }

    /**
     * Only for items that are ListParams; any other FeedItem makes the cast throw
     * ClassCastException.
     */
    private static long time(FeedItem item) {
        return ((ListParams) item).timestamp;
    }

    @Test
    public void feedLoadsRefreshesPagesAndTakesTheHostsLifecycle() throws Exception {
        Feed feed = show(101);
        // Checked straight after manualStart, before the first answer has been handled.
        assertEquals(View.VISIBLE, feed.shown(R.id.news_listview_loading));
        await(() -> feed.items().size() == 10);
        assertEquals(View.GONE, feed.shown(R.id.news_listview_loading));
        // Strictly falling timestamps: the first page comes newest first.
        for (int i = 1; i < 10; i++) {
            assertTrue(time(feed.items().get(i - 1)) > time(feed.items().get(i)));
        }
        View list = feed.findViewById(R.id.lv_portal_fragment);
        // Laid out at 480 by 800 so the ListView creates row views; without a layout it has no
        // children to search.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        ArrayList<View> row = new ArrayList<>();
        ((ViewGroup) list).getChildAt(1).findViewsWithText(row, feed.items().get(0).title, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, row.size());
        TextView header = (TextView) ((ViewGroup) list).getChildAt(0);
        // Height 0: the header stays folded while no pull is under way.
        assertEquals(0, header.getHeight());

        // Two videos come out; pulling the list down brings them on top with the "N new" tip.
        VideoApi.publish("video", "新视频一", 30);
        VideoApi.publish("video", "新视频二", 75);
        long t = SystemClock.uptimeMillis();
        // A drag from y 10 to y 600, 590 px down, then a release, which starts the refresh.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 600, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 600, 0));
        TextView tip = feed.findViewById(R.id.news_portal_pop_text);
        // The tip names the count of new items, 2 here.
        await(() -> "为您推荐了2条视频".equals(tip.getText().toString()));
        // The 10 held items plus the 2 new ones, with the one published last on top.
        assertEquals(12, feed.items().size());
        assertEquals("新视频二", feed.items().get(0).title);
        // The tip goes and the header folds, its text reset.
        await(() -> "下拉刷新".equals(header.getText().toString()));
        // A spec of 0 is UNSPECIFIED, so the header reports the height it wants, which must be 0
        // once folded.
        header.measure(0, 0);
        assertEquals(0, header.getMeasuredHeight());

        // Scrolling to the end appends the next, older page.
        long oldest = time(feed.items().get(11));
        ((ListView) list).setSelection(12);
        list.layout(0, 0, 480, 800);
        // 12 plus a next page of 10.
        await(() -> feed.items().size() == 22);
        // Item 12 is the first appended one and must be older than anything held before.
        assertTrue(time(feed.items().get(12)) < oldest);

        feed.callOnPause();
        feed.callOnResume();
        assertFalse(feed.callOnBackPressed());
        assertEquals("[pause, resume, back]", feed.calls.toString());

        // A theme change reaches the list and the host's monitors.
        List<String> told = new ArrayList<>();
        // The monitors are SDK-wide, so they are cleared right after the change to keep them out
        // of later tests.
        VideoSDK.setThemeChangeMonitor((scene, subScene, theme) -> told.add("theme " + scene + " " + theme));
        VideoSDK.setBackgroundChangeMonitor((scene, subScene, type, uri) -> told.add("background " + uri));
        feed.changeSceneTheme(ThemeManager.THEME_NIGHT);
        VideoSDK.setThemeChangeMonitor(null);
        VideoSDK.setBackgroundChangeMonitor(null);
        // The theme monitor gets scene 101 and THEME_NIGHT as 1; the background monitor gets the
        // colour the feed then takes, which the next line reads back as 0xff1b1b1b.
        assertEquals("[theme 101 1, background #FF1B1B1B]", told.toString());
        assertEquals(0xff1b1b1b, ((ColorDrawable) feed.getBackground()).getColor());
    }

    @Test
    public void errorRetriesOnTapAndASecondShowWithinTwoHoursComesFromTheCache() throws Exception {
        // Points the SDK at a local address where the request cannot succeed; the TestServer.start
        // below must make the server reachable again, as the retry's load shows.
        System.setProperty("mzqk.server", "http://127.0.0.1:1/");
        Feed feed = show(102);
        // Real time for the failing request on its worker thread, then 7 s of looper time so that
        // delayed main-thread work has run before the error view is checked.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(View.VISIBLE, feed.shown(R.id.videosdk_net_error));
        assertEquals(View.GONE, feed.shown(R.id.lv_portal_fragment));

        TestServer.start();
        // The error view takes the tap and retries at once: loading is shown before any answer.
        feed.findViewById(R.id.videosdk_net_error).performClick();
        assertEquals(View.VISIBLE, feed.shown(R.id.news_listview_loading));
        await(() -> feed.items().size() == 10);
        assertEquals(View.GONE, feed.shown(R.id.videosdk_net_error));

        // Shown again within 2 h: the kept items, at once.
        Feed again = show(102);
        assertEquals(10, again.items().size());
        assertEquals(View.GONE, again.shown(R.id.news_listview_loading));

        // Last shown 3 h ago: loaded anew, and a full page replaces what was kept.
        CacheTimes.setLastShowTime(RuntimeEnvironment.getApplication(), CacheKeyBuilder.build(102, 0, "video"),
                System.currentTimeMillis() - 3 * 3600 * 1000L);
        Feed later = show(102);
        assertEquals(View.VISIBLE, later.shown(R.id.news_listview_loading));
        // The test waits for loading to end rather than for a count, so the next check can tell 10
        // items (replaced) from 20 (appended).
        await(() -> later.shown(R.id.news_listview_loading) == View.GONE);
        assertEquals(10, later.items().size());
    }

    /**
     * Only pages the pager has created are its children, so a page not yet made gives null; every
     * child is cast to PortalView.
     */
    private static PortalView page(ViewGroup pager, String uniqueId) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (((PortalView) pager.getChildAt(i)).getChannelUniqueid().equals(uniqueId)) {
                return (PortalView) pager.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Gives 0 for a null page; otherwise gives the adapter count less the 2 non-item entries it
     * includes, so 12 entries give 10 rows.
     */
    private static int rows(PortalView page) {
        return page == null ? 0 : ((ListView) page.findViewById(R.id.lv_portal_fragment)).getAdapter().getCount() - 2;
    }

    @Test
    public void pagerShowsTheSelectedChannelSwitchesOnATapAndRefreshesOnATapOnTheCurrentTitle() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Scene 201 with pull-to-refresh on, shared by both helpers.
        SceneCommData scene = new SceneCommData();
        scene.scene = 201;
        scene.enablePullToRefresh = true;
        // The first pager has the video channel alone and fetches the server's channels for the next.
        new PortalViewHelper((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.videosdk_layout_portal, null), scene);
        // Each check releases ChannelManager before reading the channels again, and the wait ends
        // when three come back; the second helper then builds its pager with video_1, funny_2 and
        // music_3.
        await(() -> {
            ChannelManager.release();
            return ChannelManager.getChannels(activity).size() == 3;
        });
        ViewGroup root = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.videosdk_layout_portal, null);
        activity.setContentView(root);
        new PortalViewHelper(root, scene);
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        ViewGroup pager = root.findViewById(R.id.news_vp);
        ViewGroup titles = root.findViewById(R.id.news_ll_title);
        // Title 1 carries a trailing dot before its page has been shown; after the switch below it
        // is gone.
        assertEquals("搞笑 •", ((TextView) titles.getChildAt(1)).getText().toString());
        await(() -> rows(page(pager, "video_1")) == 10);
        // funny_2 has no rows yet, whether its page exists unloaded or has not been made at all.
        assertEquals(0, rows(page(pager, "funny_2")));

        // The colour of the current title; the tapped title must take it at once.
        int focused = ((TextView) titles.getChildAt(0)).getCurrentTextColor();
        titles.getChildAt(1).performClick();
        assertEquals(focused, ((TextView) titles.getChildAt(1)).getCurrentTextColor());
        await(() -> rows(page(pager, "funny_2")) == 6);
        assertEquals("搞笑", ((TextView) titles.getChildAt(1)).getText().toString());

        // A tap on the current title refreshes its page: nothing newer has come out.
        titles.getChildAt(1).performClick();
        TextView tip = page(pager, "funny_2").findViewById(R.id.news_portal_pop_text);
        await(() -> "暂无更新，休息一会儿".equals(tip.getText().toString()));

        ((ViewPager) pager).setCurrentItem(2, false);
        await(() -> rows(page(pager, "music_3")) == 6);
    }
}
