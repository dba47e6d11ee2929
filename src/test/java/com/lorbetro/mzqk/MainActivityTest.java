/*
 * Runs MainActivity under Robolectric with TestServer started before each test. start writes the
 * channel into the app's UMENG_CHANNEL meta-data, builds the activity through setup and idles 300
 * ms, keeping the controller for recreate and newIntent. tap clicks and idles the same time so
 * fragment transactions settle. only returns the single fragment of a class, or null, and fails on
 * a second. The tests check tab switching, restoring after recreation, the channel popup, key
 * handling, result code 202 and the login intent.
 */
package com.lorbetro.mzqk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorbetro.mzqk.fragment.MainFragment;
import com.lorbetro.mzqk.fragment.ManyerFragment;
import com.lorbetro.mzqk.fragment.MyFragment;
import com.lorbetro.mzqk.fragment.VidoFragment;
import com.lorbetro.mzqk.uctils.DeviceUtils;
import com.lorbetro.mzqk.uctils.DownGGUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** MainActivity's jobs: the four tabs, the channel popup, the keys, results and the login signal. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;

    @Before
    public void server() throws Exception {
        TestServer.start();
    }

    private MainActivity start(String channel) throws Exception {
        // The mutable PackageInfo is the one the package manager hands out, so meta-data put here
        // is what the activity reads as its channel.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // The bundle is null when no meta-data exists yet, so one is created before the channel is
        // put.
        if (info.applicationInfo.metaData == null) {
            info.applicationInfo.metaData = new Bundle();
        }
        info.applicationInfo.metaData.putString("UMENG_CHANNEL", channel);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // 300 ms of looper time lets posted work run; after it, the rl_main view must be gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.GONE, activity.findViewById(R.id.rl_main).getVisibility());
        return activity;
    }

    private static void tap(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * Fails if a class has two instances, which would mean a tab was added twice rather than shown
     * again.
     */
    private static <T extends Fragment> T only(MainActivity activity, Class<T> type) {
        T found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                assertNull("one " + type.getSimpleName(), found);
                found = type.cast(f);
            }
        }
        return found;
    }

    @Test
    public void tabsSwitchInOneContainerAndKeepEachFragment() throws Exception {
        MainActivity activity = start("appstore");
        MainFragment home = only(activity, MainFragment.class);
        tap(activity, R.id.tv_main_void);
        // Each tab's fragment is made on its first visit: tv_main_void for VidoFragment,
        // tv_main_so for ManyerFragment and tv_main_me for MyFragment.
        tap(activity, R.id.tv_main_so);
        tap(activity, R.id.tv_main_me);
        VidoFragment video = only(activity, VidoFragment.class);
        ManyerFragment tasks = only(activity, ManyerFragment.class);
        MyFragment wallet = only(activity, MyFragment.class);
        assertTrue(home.isHidden() && video.isHidden() && tasks.isHidden() && !wallet.isHidden());

        tap(activity, R.id.tv_main_zixun);
        tap(activity, R.id.tv_main_void);
        // Returning to tabs shows the same instances; the other tabs are hidden, not removed.
        assertSame(home, only(activity, MainFragment.class));
        assertSame(video, only(activity, VidoFragment.class));
        assertSame(wallet, only(activity, MyFragment.class));
        assertTrue(home.isHidden() && !video.isHidden() && tasks.isHidden() && wallet.isHidden());
        // The fragments share the fl_main_fr container.
        assertEquals(R.id.fl_main_fr, ((View) video.getView().getParent()).getId());
    }

    @Test
    public void aRecreatedMainScreenKeepsItsRestoredTabsAndSwitchesThem() throws Exception {
        tap(start("appstore"), R.id.tv_main_so);
        // After recreation the restored fragments must be reused. There is still one MainFragment,
        // and it is still hidden because the tasks tab was current.
        controller.recreate();
        MainActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(only(activity, MainFragment.class).isHidden());
        tap(activity, R.id.tv_main_zixun);
        assertTrue(!only(activity, MainFragment.class).isHidden() && only(activity, ManyerFragment.class).isHidden());
    }

    @Test
    public void channelPopupShowsForTheAppsOwnChannelOnlyForAReplyWithAUrlAndItsButtonStartsTheDownload() throws Exception {
        // huawei gets no dialog. It is checked only after the appstore screen's popup has shown,
        // so its reply has had time to arrive.
        MainActivity none = start("huawei");
        // appstore: the manifest's channel, which the shipped data offers an app.
        MainActivity activity = start("appstore");
        TestServer.await(() -> activity.dialog != null && activity.dialog.isShowing());
        assertNull(none.dialog);
        activity.dialog.findViewById(R.id.iv_obtain).performClick();
        // The obtain button starts DownGGUtils as a service. Its extras downloadurl, teile and
        // descrption carry the URL, the title, and the title plus a slogan line.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DownGGUtils.class.getName(), service.getComponent().getClassName());
        assertTrue(service.getStringExtra("downloadurl").endsWith("/zxz.apk"));
        assertEquals("晨光快报", service.getStringExtra("teile"));
        assertEquals("晨光快报\n看资讯赚零花钱！", service.getStringExtra("descrption"));
        assertFalse(activity.dialog.isShowing());
    }

    @Test
    public void firstBackAsksForASecondOne() throws Exception {
        MainActivity activity = start("appstore");
        tap(activity, R.id.tv_main_void);
        // The first back on the video tab is consumed with a toast and leaves the activity open.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void keyListenersComeBeforeTheExitRule() throws Exception {
        MainActivity activity = start("appstore");
        int[] volume = {0};
        activity.setVolumeKeyListener(() -> volume[0]++);
        activity.setBackPressListener(() -> true);
        // The volume listener runs, but onKeyDown returns false, leaving the key unhandled.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(1, volume[0]);
        // A back listener that returns true takes back first, so no exit toast appears.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void result202ReturnsToTheNewsTab() throws Exception {
        MainActivity activity = start("appstore");
        tap(activity, R.id.tv_main_me);
        // Result code 202 goes back to the news tab; idling lets the switch commit before it is
        // checked.
        activity.onActivityResult(1, 202, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(only(activity, MainFragment.class).isHidden());
        assertTrue(only(activity, MyFragment.class).isHidden());
        assertTrue(((RadioButton) activity.findViewById(R.id.tv_main_zixun)).isChecked());
    }

    @Test
    public void loginSignalRefreshesTheWalletLoginLine() throws Exception {
        MainActivity activity = start("appstore");
        tap(activity, R.id.tv_main_me);
        TextView login = activity.findViewById(R.id.tv_login);
        assertEquals("登录/注册", login.getText().toString());
        // The uid is saved first. newIntent with login=1 then makes the wallet line show it and
        // stop being clickable.
        DeviceUtils.saveUid(activity, "10001");
        controller.newIntent(new Intent(app, MainActivity.class).putExtra("login", 1));
        assertEquals("示例ID: 10001", login.getText().toString());
        assertFalse(login.isClickable());
    }
}
