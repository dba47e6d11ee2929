/*
 * Drives WebListActivity the way a feed row opens it, with the extras id, award and ps. open
 * builds the activity, waits for the article to load from the test server, and checks its title
 * and source line. The tests then advance the main looper's clock to see whether the reading award
 * sets result 204, and they exercise the related hot words and the share button. Setup signs a
 * platform user in so that award requests carry a uid and sso.
 */
package com.lorbetro.mzqk.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lorbetro.mzqk.AppConstants;
import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.TestServer;
import com.lorbetro.mzqk.activity.ReWebActivity;
import com.lorbetro.mzqk.activity.WebListActivity;
import com.lorbetro.mzqk.uctils.DeviceUtils;
import com.lorbetro.mzqk.uctils.ToastUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The article page a feed row opens (extras id, award, ps). */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {
    @Before
    public void server() throws Exception {
        TestServer.start();
        ToastUtils.init(RuntimeEnvironment.getApplication());
        // Stores the uid and sso that the award request reads.
        NewsTestSupport.signIn(RuntimeEnvironment.getApplication(), "news-reader");
    }

    private WebListActivity open(int award, int mode) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebListActivity.class);
        // id 1 is the article whose title is checked below; award and ps vary by test.
        intent.putExtra("award", award).putExtra("id", 1).putExtra("ps", mode);
        WebListActivity activity = Robolectric.buildActivity(WebListActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tv_main_news_teile);
        // The article loads asynchronously, so this waits until the title has text.
        TestServer.await(() -> title.length() > 0);
        assertEquals("城市公园新增夜跑步道，市民晚间锻炼更方便", title.getText().toString());
        // The line joins the source and the publish time with a bar padded by three spaces on each
        // side.
        assertEquals("晨光日报   |   2018-03-12", ((TextView) activity.findViewById(R.id.tv_main_news_time)).getText().toString());
        return activity;
    }

    @Test
    public void readingAnAwardArticleEarnsTheAwardAndResult204() throws Exception {
        WebListActivity activity = open(10, 0);
        // Advancing the main looper 10 seconds runs what the article scheduled for reading time.
        // The award answer then arrives off the main thread, so the result is awaited.
        NewsTestSupport.idleFor(10000);
        TestServer.await(() -> shadowOf(activity).getResultCode() == 204);
    }

    @Test
    public void noAwardResultForAnotherModeOrWithoutAward() throws Exception {
        WebListActivity other = open(10, 3);
        // Both activities are opened before the clock moves, so they share the same 10-second
        // advance.
        WebListActivity none = open(0, 0);
        NewsTestSupport.idleFor(10000);
        // The extra 500 ms lets any late step run, so RESULT_CANCELED below is not only an early
        // reading.
        NewsTestSupport.idleFor(500);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(none).getResultCode());
    }

    @Test
    public void relatedWordOpensItsSearchPageAndShareCopiesTheInvite() throws Exception {
        WebListActivity activity = open(0, 0);
        AdapterView<?> words = activity.findViewById(R.id.gv_cent_shishi);
        TestServer.await(() -> words.getAdapter().getCount() > 0);
        TextView word = (TextView) words.getAdapter().getView(1, null, words);
        // Tapping a related word starts ReWebActivity with the search URL in the urls extra.
        word.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(AppConstants.searchUrl + Uri.encode(word.getText().toString()), next.getStringExtra("urls"));

        // The first tap copies a text containing the invite code and shows a popup; the second tap
        // closes it.
        activity.findViewById(R.id.iv_news_fenxiang).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getText().toString().contains(DeviceUtils.getInviteCode(activity)));
        assertTrue(shadowOf(activity.getApplication()).getLatestPopupWindow().isShowing());
        activity.findViewById(R.id.iv_news_fenxiang).performClick();
        assertFalse(shadowOf(activity.getApplication()).getLatestPopupWindow().isShowing());
        // Once the popup is closed, the window's alpha is back to 1.
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0f);
    }
}
