/*
 * Walks the download hub end to end. Its first tab lists two apps, and a manual refresh empties
 * that list and reloads it. Switching to the second tab changes the title and loads a second list
 * of two. Tapping a row opens the detail screen, whose download button starts the DownGGUtils
 * service with that app's fields. Fragments are taken by position from the fragment manager, so
 * the tab order is assumed. The list helper returns null until an adapter is set, which lets
 * polling conditions treat null as "not loaded yet".
 */
package com.lorbetro.mzqk.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.TestServer;
import com.lorbetro.mzqk.activity.MyActivity.YYDetailActivity;
import com.lorbetro.mzqk.activity.MyActivity.YYXZActivity;
import com.lorbetro.mzqk.bean.YYListBean;
import com.lorbetro.mzqk.fragment.yyxzfragment.YYXZFragment;
import com.lorbetro.mzqk.uctils.DeviceUtils;
import com.lorbetro.mzqk.uctils.DownGGUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadHubTest {
    @Test
    public void hubListsEachKindRefreshesAndOpensTheDetailThatDownloads() throws Exception {
        TestServer.start();
        DeviceUtils.saveDeviceId(RuntimeEnvironment.getApplication(), "dev-hub");
        YYXZActivity hub = Robolectric.buildActivity(YYXZActivity.class).setup().get();
        // Index 0 is taken to be the first, apps tab.
        Fragment apps = hub.getSupportFragmentManager().getFragments().get(0);
        Tasks.later(300);
        TestServer.await(() -> list(apps) != null && list(apps).getAdapter().getItemCount() == 2);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) apps.getView().findViewById(R.id.swipeRefreshLayout);
        // The first load must end before the manual refresh. Otherwise the later wait for
        // !isRefreshing could pass on the first load's state rather than the reload's.
        TestServer.await(() -> !swipe.isRefreshing());
        // Calling onRefresh directly skips the swipe gesture, so the indicator is switched on by
        // hand. The count drops to 0 at once, showing the adapter is cleared before the reload,
        // and the indicator turning off marks the end of the reload.
        swipe.setRefreshing(true);
        ((YYXZFragment) apps).onRefresh();
        assertEquals(0, list(apps).getAdapter().getItemCount());
        TestServer.await(() -> !swipe.isRefreshing());
        assertEquals("a refresh replaces the list", 2, list(apps).getAdapter().getItemCount());

        TextView title = (TextView) hub.findViewById(R.id.tv_title);
        ((android.support.v4.view.ViewPager) hub.findViewById(R.id.viewPager)).setCurrentItem(1);
        assertEquals("游戏下载", title.getText().toString());
        Fragment games = hub.getSupportFragmentManager().getFragments().get(1);
        Tasks.later(300);
        TestServer.await(() -> list(games) != null && list(games).getAdapter().getItemCount() == 2);

        RecyclerView rows = list(apps);
        // Measure and layout make the rows exist so the first row can be clicked.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        rows.getChildAt(0).performClick();
        Intent open = shadowOf(hub).getNextStartedActivity();
        // The clicked row's bean travels serialized in a Bundle under the extra "bundle". Reading
        // it back gives the values the detail and download checks compare against.
        YYListBean app = (YYListBean) open.getBundleExtra("bundle").getSerializable("YYlistBean");
        assertEquals(YYDetailActivity.class.getName(), open.getComponent().getClassName());

        // The detail screen is started with the captured intent, so it reads the same bundle.
        YYDetailActivity detail = Robolectric.buildActivity(YYDetailActivity.class, open).setup().get();
        assertEquals(app.getName(), ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(app.getTask(), ((TextView) detail.findViewById(R.id.tv_rwsm_content)).getText().toString());
        Tasks.tap(detail.findViewById(R.id.btn_download));
        // The download runs as a started service, not an activity. Its extras use the same keys
        // that DownloadServiceTest sends to the service: the URL under "downloadurl", the name
        // under "teile", and a non-empty description under "descrption".
        Intent download = shadowOf(detail).getNextStartedService();
        assertEquals(DownGGUtils.class.getName(), download.getComponent().getClassName());
        assertEquals(app.getUrl(), download.getStringExtra("downloadurl"));
        assertEquals(app.getName(), download.getStringExtra("teile"));
        assertFalse(download.getStringExtra("descrption").isEmpty());
    }

    private static RecyclerView list(Fragment fragment) {
        // Returns null when the fragment has no view yet, the id is absent, or no adapter is set.
        // The await conditions check for null before counting rows.
        RecyclerView list = fragment.getView() == null ? null : (RecyclerView) fragment.getView().findViewById(R.id.yyxz_recyclerView);
        return list == null || list.getAdapter() == null ? null : list;
    }
}
