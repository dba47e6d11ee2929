/*
 * Tests the sign-in screens against the stub server: the SMS code send and its 60-second
 * countdown, phone login for new and returning users, the field checks, third-party sign-in
 * leading to phone binding, the skip dialog, and the invite-code step. Codes are never guessed.
 * sendCode taps send while TestServer.smsCode captures the code the server prints for that phone.
 * Stored accounts are read back from the "device" preferences. Each test uses fresh random phones,
 * so the shared server treats them as new users unless a test deliberately signs the same phone in
 * twice.
 */
package com.lorbetro.mzqk.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.lorbetro.mzqk.MainActivity;
import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.activity.LginActivity;
import com.lorbetro.mzqk.activity.PhoneLoginYaoActivity;
import com.lorbetro.mzqk.activity.PhoneYanActivity;
import com.lorbetro.mzqk.TestServer;
import com.lorbetro.mzqk.uctils.DeviceUtils;
import com.lorbetro.mzqk.uctils.ToastUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Random;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * The login screens as the app joins them, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * One generator supplies both the phones and the third-party ids, so each value is new only
     * with high likelihood, not with certainty.
     */
    private static final Random RANDOM = new Random();
    /**
     * The toast shown once the server has accepted a send request; sendCode waits for it.
     */
    private static final String SENT = "验证码已发送至您的手机请注意查收";
    private static final String LOGIN = LginActivity.class.getName();
    private static final String INVITE = PhoneLoginYaoActivity.class.getName();
    private static final String BIND = PhoneYanActivity.class.getName();
    private static final String MAIN = MainActivity.class.getName();

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        ToastUtils.init(RuntimeEnvironment.getApplication());
        // The splash screen saves the phone's id (Robolectric has no Android id).
        DeviceUtils.saveDeviceId(RuntimeEnvironment.getApplication(), "test-device");
    }

    private static String newPhone() {
        // "139" plus eight zero-padded digits gives an 11-digit number; for example, nextInt
        // returning 42 gives 13900000042.
        return "139" + String.format("%08d", RANDOM.nextInt(100000000));
    }

    private static Activity open(Class<? extends Activity> type, Intent intent) {
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs tasks queued during setup that are already due, but not delayed ones.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idles after the click so that toasts and started activities produced by the tap are in
        // place before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void awaitToast(String text) throws Exception {
        TestServer.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String pref(String key) {
        // Missing keys read as "", which the tests use to mean nothing was stored.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("device", Context.MODE_PRIVATE);
        return prefs.getString(key, "");
    }

    /** Taps send and returns the code the server printed for the phone. */
    private static String sendCode(Activity a, int phoneId, int sendId, String phone) throws Exception {
        type(a, phoneId, phone);
        // Clears the latest toast so that an earlier SENT toast cannot satisfy the wait.
        ShadowToast.reset();
        return TestServer.smsCode(phone, () -> {
            click(a, sendId);
            // Waits inside the capture, so the code the server prints while answering lands in the
            // captured output before System.out is restored.
            awaitToast(SENT);
            return null;
        });
    }

    private static Intent awaitNext(Activity a) throws Exception {
        Intent[] next = new Intent[1];
        // A lambda cannot assign a local variable, so the intent goes into a one-slot array.
        // getNextStartedActivity removes what it returns, so the first non-null result must be
        // kept.
        TestServer.await(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    private static Activity login() {
        return open(LginActivity.class, null);
    }

    /** Signs in with a phone and the server's code; returns where the app went. */
    private static Intent phoneLogin(String phone) throws Exception {
        Activity a = login();
        String code = sendCode(a, R.id.ed_lgin_phone, R.id.tv_lgin_send_sms, phone);
        type(a, R.id.ed_lgin_sms, code);
        click(a, R.id.bt_login);
        Intent next = awaitNext(a);
        // The login screen finishes itself once it has started the next screen.
        assertTrue(a.isFinishing());
        return next;
    }

    @Test
    public void smsCodeIsSentAndCountedDown() throws Exception {
        Activity a = login();
        TextView send = a.findViewById(R.id.tv_lgin_send_sms);
        // Six digits, as required by the pattern in smsCode.
        assertEquals(6, sendCode(a, R.id.ed_lgin_phone, R.id.tv_lgin_send_sms, newPhone()).length());
        assertEquals("60s", send.getText().toString());
        assertFalse(send.isEnabled());
        // One second later on the looper clock, the countdown reads 59s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s", send.getText().toString());
        // A further 60 seconds runs past the end of the countdown, so the button reads 获取验证码 again
        // and is enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", send.getText().toString());
        assertTrue(send.isEnabled());
    }

    @Test
    public void rightCodeStoresTheAccountNewbieGoesToInviteThenReturningUserToMain() throws Exception {
        String phone = newPhone();
        // A phone that is new to the server is sent to the invite step.
        Intent first = phoneLogin(phone);
        assertEquals(INVITE, first.getComponent().getClassName());
        assertEquals(phone, pref("account"));
        assertFalse(pref("uid").isEmpty());
        assertFalse(pref("sso").isEmpty());
        String uid = pref("uid");

        // The same phone a second time counts as a returning user. It goes straight to
        // MainActivity with login extra 1, and the uid is unchanged, so no second account was
        // made.
        Intent again = phoneLogin(phone);
        assertEquals(MAIN, again.getComponent().getClassName());
        assertEquals(1, again.getIntExtra("login", 0));
        assertEquals(uid, pref("uid"));
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        Activity a = login();
        String code = sendCode(a, R.id.ed_lgin_phone, R.id.tv_lgin_send_sms, newPhone());
        // Picks a code that differs from the real one. Two fixed candidates are enough, since at
        // most one of them can match.
        type(a, R.id.ed_lgin_sms, code.equals("000000") ? "111111" : "000000");
        click(a, R.id.bt_login);
        awaitToast("验证码错误");
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
        // Nothing is stored after a wrong code.
        assertEquals("", pref("account"));
    }

    @Test
    public void eachEmptyOrShortPhoneFieldShowsItsMessage() throws Exception {
        Activity a = login();
        // Each row fills both fields, taps send or login, and expects exactly the given toast. The
        // rows show that an empty phone is caught before a short one, and both before a missing
        // code. On login, an empty phone gives "手机号" rather than the send button's "请填写手机号".
        String[][] cases = {
                // phone, code, button, message
                {"", "", "send", "请填写手机号"},
                {"1390000", "", "send", "请填写正确手机号"},
                {"13900000000", "", "login", "填写验证码"},
                {"", "123456", "login", "手机号"},
                {"1390000", "123456", "login", "请填写正确手机号"},
        };
        for (String[] c : cases) {
            type(a, R.id.ed_lgin_phone, c[0]);
            type(a, R.id.ed_lgin_sms, c[1]);
            // Resetting makes each row read the toast from its own tap. A tap that showed no toast
            // would read null and fail.
            ShadowToast.reset();
            click(a, c[2].equals("send") ? R.id.tv_lgin_send_sms : R.id.bt_login);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // The clear icon empties the phone field, so its hint shows again.
        click(a, R.id.iv_lging_dele);
        TextView phone = a.findViewById(R.id.ed_lgin_phone);
        assertEquals("", phone.getText().toString());
        assertEquals("请输入手机号", phone.getHint().toString());

        Activity b = open(PhoneYanActivity.class, null);
        // The binding screen has the same checks, except that an empty phone on commit gives the
        // full 请填写手机号.
        String[][] bind = {
                {"", "", "send", "请填写手机号"},
                {"1390000", "", "send", "请填写正确手机号"},
                {"13900000000", "", "bind", "填写验证码"},
                {"", "123456", "bind", "请填写手机号"},
                {"1390000", "123456", "bind", "请填写正确手机号"},
        };
        for (String[] c : bind) {
            type(b, R.id.et_bangding_phone, c[0]);
            type(b, R.id.et_bangding_code, c[1]);
            ShadowToast.reset();
            click(b, c[2].equals("send") ? R.id.tv_bangding_yanzheng : R.id.tv_bangding_commit);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
    }

    /** WeChat sign-in of a new user; returns the phone-binding screen it opened. */
    private static Activity wechatNewUser() throws Exception {
        // Stores a new random user id in the platform's db before the tap, so the sign-in reaches
        // the server as a never-seen user and ends on binding. The bound keeps the number
        // non-negative.
        ShareSDK.getPlatform(Wechat.NAME).getDb().putUserId("wx-" + RANDOM.nextInt(Integer.MAX_VALUE));
        Activity a = login();
        click(a, R.id.iv_share_wechat);
        Intent next = awaitNext(a);
        assertEquals(BIND, next.getComponent().getClassName());
        assertTrue(a.isFinishing());
        // Opens the binding screen with the very intent the login started, so it receives the
        // extras the login passed.
        return open(PhoneYanActivity.class, next);
    }

    @Test
    public void thirdPartySignInGoesToPhoneBindingWhichBindsWithItsOwnCode() throws Exception {
        Activity b = wechatNewUser();
        // Even before binding, the third-party sign-in has already stored uid and sso.
        assertFalse(pref("uid").isEmpty());
        assertFalse(pref("sso").isEmpty());

        String phone = newPhone();
        TextView send = b.findViewById(R.id.tv_bangding_yanzheng);
        String code = sendCode(b, R.id.et_bangding_phone, R.id.tv_bangding_yanzheng, phone);
        assertEquals("60s", send.getText().toString());
        type(b, R.id.et_bangding_code, code);
        // An invite code that matches no user is refused, and the screen stays open.
        type(b, R.id.et_yanzheng_yaoqingma, "no-such-user");
        click(b, R.id.tv_bangding_commit);
        awaitToast("邀请码无效");
        assertFalse(b.isFinishing());

        // A new code is sent for the second attempt, so the test does not depend on whether the
        // first code is still valid after a refused commit.
        code = sendCode(b, R.id.et_bangding_phone, R.id.tv_bangding_yanzheng, phone);
        type(b, R.id.et_bangding_code, code);
        // An empty invite code is accepted, and binding goes on to MainActivity.
        type(b, R.id.et_yanzheng_yaoqingma, "");
        click(b, R.id.tv_bangding_commit);
        Intent next = awaitNext(b);
        assertEquals(MAIN, next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("login", 0));
        assertEquals(phone, pref("account"));
    }

    @Test
    public void skippingTheBindingAsksFirst() throws Exception {
        Activity b = wechatNewUser();
        TextView invite = b.findViewById(R.id.et_yanzheng_yaoqingma);
        // The invite field's hint is blank while the field has focus and returns once focus moves
        // elsewhere.
        invite.requestFocus();
        assertEquals("", invite.getHint().toString());
        b.findViewById(R.id.et_bangding_phone).requestFocus();
        assertEquals("邀请码（可不填）", invite.getHint().toString());

        // Back does not leave at once; it shows a dialog, and cancel closes the dialog and keeps
        // the screen.
        b.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_cancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(b.isFinishing());

        // The screen's own back view opens the same dialog. Confirm goes to MainActivity with
        // login 1 and finishes the screen.
        click(b, R.id.tv_back);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        Intent next = shadowOf(b).getNextStartedActivity();
        assertEquals(MAIN, next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("login", 0));
        assertTrue(b.isFinishing());
    }

    @Test
    public void inviteStepTakesAnotherUsersIdOrSkips() throws Exception {
        // This first sign-in creates a user whose uid then serves as a valid invite code for the
        // second one.
        phoneLogin(newPhone());
        String inviter = pref("uid");
        Intent step = phoneLogin(newPhone());
        // Opened with the intent the second login started, so the screen has that login's extras.
        Activity y = open(PhoneLoginYaoActivity.class, step);

        ShadowToast.reset();
        click(y, R.id.tv_login);
        assertEquals("请填写邀请码", ShadowToast.getTextOfLatestToast());
        // The user's own uid is refused as an invite code.
        type(y, R.id.et_yanzheng_yaoqingma, pref("uid"));
        click(y, R.id.tv_login);
        awaitToast("邀请码无效");
        assertFalse(y.isFinishing());

        type(y, R.id.et_yanzheng_yaoqingma, inviter);
        click(y, R.id.tv_login);
        Intent next = awaitNext(y);
        assertEquals(MAIN, next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("login", 0));

        // A fresh screen from the same intent tests the skip icon. Its intent is read right after
        // the click, so it does not wait on a server answer.
        Activity skip = open(PhoneLoginYaoActivity.class, step);
        click(skip, R.id.iv_yanzheng_tiaoguo);
        next = shadowOf(skip).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(1, next.getIntExtra("login", 0));
        assertTrue(skip.isFinishing());
    }
}
