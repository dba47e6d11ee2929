/*
 * Drives MainActivity's tabs against the stub server: the news category strip, the entries on the
 * home, task and wallet tabs, the signed-in wallet, and the update download. setUp starts the
 * shared server, stores a device id and grants storage permissions before building the activity.
 * Small helpers tap a view by id, advance the looper 300 ms, and read back the activity that tap
 * started. Tests that wait on server answers use await, which keeps advancing the looper clock so
 * that both delayed posts and replies from other threads are handled. Sign-in is done directly
 * through Calls and RetroFactory, then stored with DeviceUtils so screens treat the user as logged
 * in.
 */
package com.lorbetro.mzqk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorbetro.mzqk.activity.ErWeiMActivity;
import com.lorbetro.mzqk.activity.GGWed;
import com.lorbetro.mzqk.activity.LginActivity;
import com.lorbetro.mzqk.activity.ShareActivity;
import com.lorbetro.mzqk.activity.YaoQingActivity;
import com.lorbetro.mzqk.activity.ZhiFuBaoActivity;
import com.lorbetro.mzqk.activity.MyActivity.HelpAndFanActivity;
import com.lorbetro.mzqk.activity.MyActivity.MyInfoActivity;
import com.lorbetro.mzqk.activity.MyActivity.NoPassManeryActivity;
import com.lorbetro.mzqk.activity.MyActivity.StarManeyActivity;
import com.lorbetro.mzqk.fragment.GongLueFragment;
import com.lorbetro.mzqk.bean.LoginBean;
import com.lorbetro.mzqk.bean.NewsListBean;
import com.lorbetro.mzqk.net.Calls;
import com.lorbetro.mzqk.net.RetroFactory;
import com.lorbetro.mzqk.uctils.DeviceUtils;
import com.lorbetro.mzqk.uctils.DownGGUtils;
import com.lorbetro.mzqk.uctils.Md5;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The tabs' own jobs: news categories, the money and search entries, the wallet's rows. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    /**
     * Several entries open GGWed with this same url, so one constant serves all of their
     * assertions.
     */
    private static final String MONEY = "http://m.bianxianmao.com?appKey=YOUR_APP_KEY&appType=app&appEntrance=3&business=money&i=__IMEI__&f=__IDFA__";
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // MainActivity is built directly here, so the splash screen that would save this id never
        // runs; it is saved by hand instead.
        DeviceUtils.saveDeviceId(app, "tabs-test");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        // Advances the main looper's clock by 300 ms instead of only running tasks already due.
        // Short delayed posts made by a tap therefore complete as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Waits with the app's clock running, so delayed posts run too. */
    private static void await(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        TestServer.await(() -> {
            // Each poll moves the clock 50 ms on top of TestServer.await's own idle. Without it,
            // posts delayed on the paused clock would never come due while waiting; for example, a
            // post delayed 500 ms is reached after about ten polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.call();
        });
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Taps a view, and returns what it started, by class name and url. */
    private String opens(int id) {
        tap(id);
        Intent next = shadowOf(activity).getNextStartedActivity();
        String url = next.getStringExtra("url");
        // getShortClassName may be relative to the package, such as
        // ".activity.MyActivity.MyInfoActivity". The regex drops everything up to the last dot,
        // leaving "MyInfoActivity", and the url extra is appended after a space only when it is
        // present.
        return next.getComponent().getShortClassName().replaceAll(".*\\.", "") + (url == null ? "" : " " + url);
    }

    private boolean feedHas(String title) {
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.lv_news)).getAdapter();
        // The adapter is null until the list has one, and the loop ends at once in that case.
        // Items that are not NewsBean, such as header rows, are skipped.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof NewsListBean.NewsBean && title.equals(((NewsListBean.NewsBean) item).getTitle())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void categoryTapSwitchesTheFeedAndMovesTheHighlight() throws Exception {
        RecyclerView strip = activity.findViewById(R.id.rcl_main_teile);
        // Child 3 is the fourth category, asserted below to read 体育. Tapping it starts that
        // category's feed request.
        strip.getChildAt(3).performClick();
        await(() -> feedHas("周末联赛收官，主队主场两球取胜"));
        // A measure and layout pass at 1080 by 120 pixels lets the RecyclerView apply pending
        // adapter changes to its children before their text colours are read.
        strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1080, 120);
        int blue = activity.getResources().getColor(R.color.bule_theme_color);
        assertEquals("体育", ((RadioButton) strip.getChildAt(3)).getText().toString());
        assertEquals(blue, ((RadioButton) strip.getChildAt(3)).getCurrentTextColor());
        // Only the contrast with the highlight is checked; the exact colour of an unselected item
        // is not fixed here.
        assertFalse(blue == ((RadioButton) strip.getChildAt(0)).getCurrentTextColor());
    }

    @Test
    public void homeAndTaskEntriesOpenTheirPages() {
        assertEquals("GGWed " + MONEY, opens(R.id.tv_coujiang));
        assertEquals("GGWed http://buy.bianxianmao.com?appKey=YOUR_APP_KEY&appType=app&appEntrance=1_", opens(R.id.tv_temai));
        assertEquals("ShareActivity", opens(R.id.yv_sousuo));
        // tv_main_so switches to the task tab. ib_100hongbao and tv_lingqian are tapped there, and
        // yv_sousuo is still found and opens the same screen.
        tap(R.id.tv_main_so);
        assertEquals("GGWed " + MONEY, opens(R.id.ib_100hongbao));
        assertEquals("ShareActivity", opens(R.id.yv_sousuo));
        // Written with GGWed's simple name, which also confirms that opens yields the simple class
        // name.
        assertEquals(GGWed.class.getSimpleName() + " " + MONEY, opens(R.id.tv_lingqian));
    }

    @Test
    public void walletRowsLeadToTheirScreensAndTheUpdate() throws Exception {
        tap(R.id.tv_main_me);
        assertEquals(LginActivity.class.getSimpleName(), opens(R.id.tv_login));
        assertEquals(MyInfoActivity.class.getSimpleName(), opens(R.id.tv_my_yue));
        assertEquals(ZhiFuBaoActivity.class.getSimpleName(), opens(R.id.tv_my_tixian));
        assertEquals(HelpAndFanActivity.class.getSimpleName(), opens(R.id.tv_my_help));
        // This row starts no activity, so the test looks for my_list_student inside ll_news_two
        // instead of reading an intent.
        tap(R.id.tv_my_son);
        assertTrue(activity.findViewById(R.id.ll_news_two).findViewById(R.id.my_list_student) != null);

        tap(R.id.tv_my_gengxin);
        // The toast appears only after the server has answered, so the test waits for it instead
        // of idling a fixed time.
        await(() -> "已开始下载".equals(ShadowToast.getTextOfLatestToast()));
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DownGGUtils.class.getName(), service.getComponent().getClassName());
        // The download url comes from the server, so only its .apk ending is checked. The service
        // receives it under "downloadurl" and the title under "teile".
        assertTrue(service.getStringExtra("downloadurl").endsWith(".apk"));
        assertEquals("示例App", service.getStringExtra("teile"));
    }

    /** Walks the task and wallet entries signed out (login first) and in, and the pages they lead to. */
    @Test
    public void entriesOpenTheirScreensOrTheLoginAndASecondTaskOfADayIsRefused() throws Exception {
        tap(R.id.tv_main_so);
        // While signed out, this entry opens LginActivity, whereas tv_yyxz opens its screen
        // without sign-in.
        assertEquals("LginActivity", opens(R.id.tv_star_maney));
        assertEquals("YYXZActivity", opens(R.id.tv_yyxz));
        // An open id made from nanoTime makes this run a new account on the shared server.
        LoginBean login = Calls.platformSignIn("wx", "entries-" + System.nanoTime());
        // Only the sso token is stored, and that is enough for the entries below to open their own
        // screens instead of the login.
        DeviceUtils.saveSso(activity, login.getSso());
        assertEquals("CreditActivity", opens(R.id.tv_credit));
        assertEquals("StarManeyActivity", opens(R.id.tv_star_maney));
        tap(R.id.tv_main_me);
        assertEquals("GetMoneyActivity", opens(R.id.tv_my_haoyou));
        assertEquals("YaoQingActivity", opens(R.id.tv_my_yaoqing));

        // YaoQingActivity and HelpAndFanActivity are built separately so that their inner taps can
        // be checked directly.
        YaoQingActivity invite = Robolectric.buildActivity(YaoQingActivity.class).setup().get();
        invite.findViewById(R.id.tv_yaoqing_erwei).performClick();
        assertEquals(ErWeiMActivity.class.getName(), shadowOf(invite).getNextStartedActivity().getComponent().getClassName());
        HelpAndFanActivity help = Robolectric.buildActivity(HelpAndFanActivity.class).setup().get();
        help.findViewById(R.id.tv_help_mine).performClick();
        idle();
        assertTrue(help.getSupportFragmentManager().findFragmentById(R.id.fl_help_mine) instanceof GongLueFragment);

        // Starts the day's task once through the API, blocking until the server answers. The tap
        // below is then the day's second start, and the screen opens NoPassManeryActivity.
        RetroFactory.getInstance().startManey(Calls.params("sso", login.getSso(), "type", 0)).blockingFirst();
        StarManeyActivity start = Robolectric.buildActivity(StarManeyActivity.class).setup().get();
        start.findViewById(R.id.tv_open_meny).performClick();
        // peekNextStartedActivity leaves the intent queued, so the getNextStartedActivity call
        // that follows can still read it.
        await(() -> shadowOf(start).peekNextStartedActivity() != null);
        assertEquals(NoPassManeryActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedInWalletShowsTheIdAndTheBalance() throws Exception {
        RetroFactory api = RetroFactory.getInstance();
        // nanoTime keeps the open id unique across runs, so the award below is this account's
        // first.
        String openId = "tabs-" + System.nanoTime();
        LoginBean login = Calls.platformSignIn("wx", openId);
        // The m parameter is the MD5 of the salt string followed by the uid and the type 2. For
        // uid 42, the hashed text ends in "422". blockingFirst waits for the award to be granted
        // before the wallet is opened.
        api.getAward(Calls.params("ty", 2, "m", new Md5().md5("SIGN_SALT_PLACEHOLDER" + login.getUser().getUid() + 2), "sso", login.getSso())).blockingFirst();
        DeviceUtils.saveSso(activity, login.getSso());
        // The ID line below is built from this stored uid.
        DeviceUtils.saveUid(activity, login.getUser().getUid());

        tap(R.id.tv_main_me);
        TextView line = activity.findViewById(R.id.tv_login);
        assertEquals("示例ID: " + login.getUser().getUid(), line.getText().toString());
        // When signed in, the login line no longer opens anything, so it is not clickable.
        assertFalse(line.isClickable());
        TextView balance = activity.findViewById(R.id.tv_my_lingqu);
        // The balance comes from the server after the tab opens, and the award granted above is
        // expected to show as 0.3.
        await(() -> balance.getText().toString().equals("余额 0.3元"));
    }

    @Test
    public void quickTapsOnTheVersionShowTheDebugInfo() {
        tap(R.id.tv_main_me);
        // Seven clicks in a row with no idling between them, so all of them fall within the
        // quick-tap window.
        for (int i = 0; i < 7; i++) {
            activity.findViewById(R.id.tv_van_viosn).performClick();
        }
        assertTrue(ShadowToast.getTextOfLatestToast().contains(app.getPackageName()));
    }
}
