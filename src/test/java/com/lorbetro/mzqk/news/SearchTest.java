/*
 * Tests the search page ShareActivity: hot words from the server, search results, the history
 * list, HotWordAdapter's icon rule, and the award earned by tapping hot words. start builds the
 * activity and waits for the hot words. tapHotWord, historyAt, nextUrl and search each drive or
 * read one part of the page, and nextUrl also checks which activity was started. History and the
 * tap count carry over between the steps of a test, so each assertion depends on the taps made
 * before it.
 */
package com.lorbetro.mzqk.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorbetro.mzqk.AppConstants;
import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.TestServer;
import com.lorbetro.mzqk.activity.MyActivity.SoWebActivity;
import com.lorbetro.mzqk.activity.ShareActivity;
import com.lorbetro.mzqk.adapter.HotWordAdapter;
import com.lorbetro.mzqk.bean.ReCiBean;
import com.lorbetro.mzqk.uctils.DeviceUtils;
import com.lorbetro.mzqk.uctils.ToastUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The search page opened from the home tab's search icon. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * These fields are filled by start.
     */
    ShareActivity activity;
    AdapterView<?> hotWords;
    AdapterView<?> history;

    @Before
    public void open() throws Exception {
        TestServer.start();
        ToastUtils.init(RuntimeEnvironment.getApplication());
    }

    private void start() throws Exception {
        activity = Robolectric.buildActivity(ShareActivity.class).setup().get();
        hotWords = activity.findViewById(R.id.gv_hot_word);
        history = activity.findViewById(R.id.lv_history);
        TestServer.await(() -> hotWords.getAdapter().getCount() > 0);
    }

    private String tapHotWord(int position) {
        // The clickable part of a hot-word row is its tv_news_itmes text; its text is returned so
        // the test can compare it with history and URLs.
        TextView title = hotWords.getAdapter().getView(position, null, hotWords).findViewById(R.id.tv_news_itmes);
        title.performClick();
        return title.getText().toString();
    }

    private String historyAt(int position) {
        // History rows are TextViews themselves.
        return ((TextView) history.getAdapter().getView(position, null, history)).getText().toString();
    }

    private String nextUrl(Class<?> screen) {
        // getNextStartedActivity consumes the intent it returns, so each call sees the next start.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next.getStringExtra("url");
    }

    private void search(String word) throws Exception {
        ((EditText) activity.findViewById(R.id.et_search)).setText(word);
        activity.findViewById(R.id.tv_search).performClick();
        // The search button ignores a second tap until the main looper has run.
        NewsTestSupport.idleFor(0);
    }

    @Test
    public void hotWordOpensItsSearchPageAndIsKept() throws Exception {
        start();
        assertEquals(13, hotWords.getAdapter().getCount());
        String word = tapHotWord(2);
        assertEquals(AppConstants.searchUrl + Uri.encode(word), nextUrl(SoWebActivity.class));
        // Tapping a hot word also records it as the only history entry.
        assertEquals(1, history.getAdapter().getCount());
        assertEquals(word, historyAt(0));
        // A history row searches its word again.
        history.getAdapter().getView(0, null, history).performClick();
        assertEquals(AppConstants.searchUrl + Uri.encode(word), nextUrl(SoWebActivity.class));
    }

    @Test
    public void searchShowsResultsAndKeepsHistoryNewestFirstOnce() throws Exception {
        start();
        AdapterView<?> results = activity.findViewById(R.id.lv_search_result);
        search("天气");
        // Results arrive asynchronously from the server.
        TestServer.await(() -> results.getAdapter().getCount() > 0);
        assertEquals(View.VISIBLE, results.getVisibility());
        TextView title = results.getAdapter().getView(0, null, results).findViewById(R.id.tv_1);
        assertTrue(title.getText().toString().contains("天气"));
        ((View) title.getParent()).performClick();
        // A result opens an https page.
        assertTrue(nextUrl(SoWebActivity.class).startsWith("https://"));

        search("象棋");
        search("天气");
        search(" ");
        // Searching 天气 again moves it to the front without a second entry, and the blank search is
        // not kept, leaving 2 entries.
        assertEquals(2, history.getAdapter().getCount());
        assertEquals("天气", historyAt(0));
        assertEquals("象棋", historyAt(1));
    }

    @Test
    public void fewerThanSixHotWordsAllGetTheIcon() throws Exception {
        start();
        // A fresh adapter, not attached to the page, is enough to check the rule that every row
        // shows the icon when there are fewer than six words.
        HotWordAdapter adapter = new HotWordAdapter(activity, new ArrayList<ReCiBean.ListBean>());
        adapter.updateItems(Arrays.asList(new Gson().fromJson("[{\"name\":\"a\"},{\"name\":\"b\"}]", ReCiBean.ListBean[].class)));
        for (int i = 0; i < 2; i++) {
            assertEquals(View.VISIBLE, adapter.getView(i, null, hotWords).findViewById(R.id.iv_icon).getVisibility());
        }
        adapter.updateItems(new ArrayList<ReCiBean.ListBean>());
        // An empty update leaves no rows.
        assertEquals(0, adapter.getCount());
    }

    @Test
    public void hotWordTapsEarnAnAwardEveryFewTapsOnlyWhenSignedIn() throws Exception {
        // Signed in, so the award request carries an sso.
        NewsTestSupport.signIn(RuntimeEnvironment.getApplication(), "news-award");
        start();
        for (int i = 0; i < 5; i++) {
            tapHotWord(i);
        }
        // The fifth tap at the latest asks for the award; once granted counting starts again.
        TestServer.await(() -> DeviceUtils.getClickCount(activity) == 0);

        // An empty sso means not signed in.
        DeviceUtils.saveSso(activity, "");
        for (int i = 0; i < 5; i++) {
            tapHotWord(i);
        }
        // Refused (not signed in): the count is parked at 10 and taps stop counting.
        TestServer.await(() -> DeviceUtils.getClickCount(activity) == 10);
        tapHotWord(0);
        // Once parked, a further tap leaves the count at 10.
        assertEquals(10, DeviceUtils.getClickCount(activity));
    }
}
