/*
 * Exercises the earning flow against the stub server. It covers the start screen stepping through
 * its own ads and opening a reading page with a task token, and the reading page's one-minute
 * countdown, single reward and quitting. The @Before step signs in a new user for every test, so
 * each balance starts at 0. The helpers build request maps with that sso and type 2, read the
 * balance, and open the reading screen with a type and token. Time moves only through Tasks.later,
 * which runs the main looper's delayed posts, so ad switches and countdowns advance on demand.
 */
package com.lorbetro.mzqk.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.TestServer;
import com.lorbetro.mzqk.activity.GGWed;
import com.lorbetro.mzqk.activity.MyActivity.OpenManeryActivity;
import com.lorbetro.mzqk.activity.MyActivity.StarManeyActivity;
import com.lorbetro.mzqk.net.RetroFactory;
import com.lorbetro.mzqk.uctils.DeviceUtils;
import com.lorbetro.mzqk.uctils.DownGGUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class EarningTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private String sso;

    @Before
    public void signIn() throws Exception {
        // nanoTime makes the openid unique for each test, so the server signs in a user with no
        // earlier rewards. The later balance checks of 30 and 0 depend on that.
        sso = Tasks.signIn(app, "earner-" + System.nanoTime());
        DeviceUtils.saveDeviceId(app, "dev-earn");
    }

    /**
     * type is always 2, and wMd5 is added only when given. The same map shape serves balance
     * queries without a token and reward lookups with one.
     */
    private HashMap<String, Object> params(String wMd5) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sso", sso);
        params.put("type", 2);
        if (wMd5 != null) {
            params.put("wMd5", wMd5);
        }
        return params;
    }

    private int balance() {
        return RetroFactory.getInstance().getMyInfo(params(null)).blockingFirst().getData().getMoney();
    }

    private ActivityController<OpenManeryActivity> reading(int type, String wMd5) {
        Intent intent = new Intent(app, OpenManeryActivity.class).putExtra("type", type).putExtra("wMd5", wMd5);
        return Robolectric.buildActivity(OpenManeryActivity.class, intent).setup();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startEarningTurnsThroughOwnAdsAndOpensReadingWithATaskToken() throws Exception {
        // The start screen gets type 2 through its intent, the same type the API helpers send.
        StarManeyActivity start = Robolectric.buildActivity(StarManeyActivity.class, new Intent(app, StarManeyActivity.class).putExtra("type", 2)).setup().get();
        // The first ad's title appearing shows that the ad list has arrived from the server.
        TestServer.await(() -> "天气助手".equals(text(start, R.id.tv_teile_gg)));
        start.findViewById(R.id.in_my_gg).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rb_dilao_flas).performClick();
        // The dialog's rb_dilao_flas button closes the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // After 5 s of main-thread time the second ad is showing. Clicking it opens GGWed with a
        // page URL under "url" instead of a dialog.
        Tasks.later(5000);
        assertEquals("每日签到", text(start, R.id.tv_teile_gg));
        start.findViewById(R.id.in_my_gg).performClick();
        Intent page = shadowOf(start).getNextStartedActivity();
        assertEquals(GGWed.class.getName(), page.getComponent().getClassName());
        assertEquals("https://api.lorbetro.com/mzqk/page/sign.html", page.getStringExtra("url"));

        Tasks.later(10000);
        assertEquals("象棋大师", text(start, R.id.tv_teile_gg));
        start.findViewById(R.id.in_my_gg).performClick();
        // Confirming with rb_dilao_true starts the download service. The URL checked is the third
        // ad's apk, the ad the dialog was opened for.
        ShadowDialog.getLatestDialog().findViewById(R.id.rb_dilao_true).performClick();
        assertEquals("the dialog downloads the ad it was opened for", "https://api.lorbetro.com/mzqk/apk/chess.apk",
                shadowOf(start).getNextStartedService().getStringExtra("downloadurl"));

        Tasks.tap(start.findViewById(R.id.tv_open_meny));
        TestServer.await(() -> shadowOf(start).peekNextStartedActivity() != null);
        Intent reading = shadowOf(start).getNextStartedActivity();
        assertEquals(OpenManeryActivity.class.getName(), reading.getComponent().getClassName());
        assertEquals(2, reading.getIntExtra("type", 0));
        // The reading screen gets the same type 2 and a task token. Its 32 characters match the
        // length of an MD5 hex digest.
        assertEquals(32, reading.getStringExtra("wMd5").length());
    }

    @Test
    public void readingAMinuteEndsInOneRewardAndLeavingEarlyAsksFirst() throws Exception {
        // The token comes straight from startManey, so the page is tested without going through
        // the start screen.
        String token = RetroFactory.getInstance().startManey(params(null)).blockingFirst().getData().getwMd5();
        OpenManeryActivity page = reading(2, token).get();
        // Right after setup the countdown reads 59, and the leave tip quotes the same 59 seconds.
        assertEquals("59", text(page, R.id.gg_time));
        page.findViewById(R.id.tv_back).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertEquals("您还有59秒就到1分钟了，再坚持一下就有钱了哦！~~", ((TextView) tip.findViewById(R.id.tv_tip_text)).getText().toString());
        tip.findViewById(R.id.tv_tip_dismiss).performClick();
        // Dismissing the tip keeps the page open, and the dialog closes.
        assertFalse(tip.isShowing() || page.isFinishing());

        // 61 s lets the countdown reach 0 and the reward go out. The balance then rises from 0 to
        // 30 once the server has credited it.
        Tasks.later(61000);
        TestServer.await(() -> balance() == 30);
        assertEquals("0", text(page, R.id.gg_time));
        // A further minute pays nothing more. Pressing back once the reward is in finishes the
        // page without a tip.
        Tasks.later(60000);
        assertEquals("rewarded once", 30, balance());
        page.findViewById(R.id.tv_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void typeThreeIsNeverRewardedAndLeavingGivesTheTaskUp() throws Exception {
        String token = RetroFactory.getInstance().startManey(params(null)).blockingFirst().getData().getwMd5();
        ActivityController<OpenManeryActivity> controller = reading(3, token);
        // Type 3 runs past the full minute, yet the final balance check shows it was never
        // rewarded. Back still finishes the page directly.
        Tasks.later(61000);
        controller.get().findViewById(R.id.tv_back).performClick();
        assertTrue(controller.get().isFinishing());
        // finish() only marks the activity, and Robolectric runs pause, stop and destroy only when
        // the controller drives them. The quit request for the token is awaited after these calls.
        controller.pause().stop().destroy();
        TestServer.await(() -> TestServer.served("/money/quit", token));
        // After quitting, a reward lookup for that token answers 404, and the balance is still 0.
        assertEquals(404, RetroFactory.getInstance().getManeyReward(params(token)).blockingFirst().getCode());
        assertEquals(0, balance());
    }
}
