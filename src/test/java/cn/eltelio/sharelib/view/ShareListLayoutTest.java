/*
 * Runs ShareListLayout inside ShareListExampleActivity against TestServer. It covers the
 * first-page guide, paging by pull and by scroll end, short links, load errors and the row share
 * button. Most steps wait on TestServer.await because pages arrive in the background. The guide
 * must not appear again once dismissed.
 */
package cn.eltelio.sharelib.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorbetro.mzqk.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.eltelio.sharelib.ListScrollListener;
import cn.eltelio.sharelib.ResourceUtils;
import cn.eltelio.sharelib.ShareContent;
import cn.eltelio.sharelib.example.ShareListExampleActivity;
import cn.eltelio.sharelib.handmark.pulltorefresh.library.Mode;

@RunWith(RobolectricTestRunner.class)
public class ShareListLayoutTest {

    /**
     * Fakes a drag at x 100: DOWN at fromY, ten MOVEs over 100 ms in equal steps, then UP at 120
     * ms. From 100 to 500, each step is 40 px.
     */
    private static void pull(ViewGroup view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    private static ShareListLayout open() {
        ShareListExampleActivity activity = Robolectric.buildActivity(ShareListExampleActivity.class).setup().get();
        // The layout is the first child of the activity's content view.
        return (ShareListLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void firstPageShowsTheGuideOnce() throws Exception {
        TestServer.start();
        ShareListLayout layout = open();
        // View id 1 is the guide; it shows once the first page has loaded.
        TestServer.await(() -> layout.findViewById(1) != null);
        // Tapping the guide removes it and opens the first item's page, passing the item as the
        // ShareItem extra.
        layout.findViewById(1).performClick();
        assertNull(layout.findViewById(1));
        ShareContent opened = (ShareContent) shadowOf(layout.activity).getNextStartedActivity().getSerializableExtra("ShareItem");
        assertEquals(layout.adapter.getItemAt(0).title, opened.title);
        // A second layout loads the same four items but shows no guide, even after the main looper
        // idles.
        ShareListLayout next = open();
        TestServer.await(() -> next.adapter.getCount() == 4);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(next.findViewById(1));
    }

    @Test
    public void loadsPagesPullsAndShares() throws Exception {
        TestServer.start();
        ShareListLayout layout = open();
        TestServer.await(() -> layout.adapter.getCount() == 4 && !layout.listView.isRefreshing());
        assertEquals("金币", layout.title);
        assertEquals(Mode.BOTH, layout.listView.getMode());
        // Short links arrive after the page, so the test waits for them before reading
        // getUrl(true).
        TestServer.await(() -> layout.adapter.getItemAt(0).hasShortUrl());
        assertTrue(layout.adapter.getItemAt(0).getUrl(true).startsWith(System.getProperty("mzqk.server") + "share/s?c="));

        ListView list = layout.listView.getRefreshableView();
        TestServer.await(() -> list.getChildCount() > 0);
        assertEquals(layout.adapter.getItemAt(0).title, ((TextView) list.getChildAt(0).findViewById(ResourceUtils.getViewId(layout.activity, "title"))).getText().toString());
        // Dragging down from the top starts a refresh.
        pull(layout.listView, 100, 500);
        assertTrue(layout.listView.isRefreshing());
        TestServer.await(() -> !layout.listView.isRefreshing());
        list.setSelection(3);
        TestServer.await(() -> !list.canScrollVertically(1));
        // At the list's end, dragging up loads the next page, so 4 items become 8.
        pull(layout.listView, 500, 100);
        TestServer.await(() -> layout.adapter.getCount() == 8 && !layout.listView.isRefreshing());
        ListScrollListener atEnd = new ListScrollListener(layout.listView);
        list.setSelection(7);
        TestServer.await(() -> !list.canScrollVertically(1));
        // Stopping at the end loads more too, here one item for 9 in all. The mode then drops to
        // pull-from-start, so the second idle at the end loads nothing.
        atEnd.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        TestServer.await(() -> layout.adapter.getCount() == 9 && !layout.listView.isRefreshing());
        assertEquals(Mode.PULL_FROM_START, layout.listView.getMode());
        atEnd.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertFalse(layout.listView.isRefreshing());

        // A request for page 7 ends in the load-failure toast.
        layout.requestPage(7, true);
        TestServer.await(() -> "数据加载失败，请重试".equals(ShadowToast.getTextOfLatestToast()));

        // The share button of the first visible row opens ShareDialog with that row's item.
        list.getChildAt(0).findViewById(ResourceUtils.getViewId(layout.activity, "shareBtn")).performClick();
        ShareDialog dialog = (ShareDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(layout.adapter.getItemAt(list.getFirstVisiblePosition()), dialog.shareContent);
    }
}
