/*
 * Drives the wallet, profile, help and invitation screens against the stub server. Each test signs
 * in a new phone account, so balances, friends and feedback start empty. signIn gets a login code
 * through the server's SMS hook and can store the sso and uid where the screens read them. earn
 * credits awards through the API, and withdraw fills and submits the withdrawal form. The tap
 * helper idles the main looper after each click, so posted work, including the debounce reset,
 * finishes before the next step.
 */
package com.lorbetro.mzqk.wallet;

import static com.lorbetro.mzqk.net.Calls.params;
import static com.lorbetro.mzqk.net.Calls.platformSignIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.TestServer;
import com.lorbetro.mzqk.activity.GetMoneyActivity;
import com.lorbetro.mzqk.activity.TiXianActivty;
import com.lorbetro.mzqk.activity.YaoQingActivity;
import com.lorbetro.mzqk.activity.ZhiFuBaoActivity;
import com.lorbetro.mzqk.activity.MyActivity.HelpActivy;
import com.lorbetro.mzqk.activity.MyActivity.HelpAndFanActivity;
import com.lorbetro.mzqk.activity.MyActivity.HelpCentnetActivity;
import com.lorbetro.mzqk.activity.MyActivity.MyInfoActivity;
import com.lorbetro.mzqk.base.ComposerTest;
import com.lorbetro.mzqk.bean.LoginBean;
import com.lorbetro.mzqk.bean.StudentListBean;
import com.lorbetro.mzqk.fragment.threefragment.MyStudentFrgament;
import com.lorbetro.mzqk.net.RetroFactory;
import com.lorbetro.mzqk.uctils.DeviceUtils;
import com.lorbetro.mzqk.uctils.Md5;
import com.lorbetro.mzqk.uctils.ToastUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The wallet screens against the stub server, each signed in as a fresh phone account. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private final RetroFactory api = RetroFactory.getInstance();
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The counter is static, so it carries across the test methods of a run, and each signIn
     * pre-increments it. A start of 123000, for example, makes the first number 13900123001. The
     * largest start, 8,999,000, still fits the eight digits that format pads to.
     */
    private static int phones = new java.util.Random().nextInt(9000) * 1000;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        ToastUtils.init(context);
        DeviceUtils.saveDeviceId(context, "wallet-test");
    }

    /** Signs a new phone account in through the server's SMS code; the app keeps it when asked. */
    private LoginBean signIn(boolean keep) throws Exception {
        String phone = "139" + String.format("%08d", ++phones);
        // smsCode runs the SMS request and returns the code the server issued for that phone,
        // which the login then uses.
        String code = TestServer.smsCode(phone, () -> api.getSMS(params("phone", phone)).blockingFirst());
        LoginBean login = api.getLogin(params("phone", phone, "code", code)).blockingFirst().getData();
        // With keep false, extra accounts such as students and friends are created without
        // replacing the main user's stored sso and uid.
        if (keep) {
            DeviceUtils.saveSso(context, login.getSso());
            DeviceUtils.saveUid(context, login.getUser().getUid());
        }
        return login;
    }

    /** Credits award type 2 (30 fen) times times. */
    private void earn(LoginBean login, int times) {
        for (int i = 0; i < times; i++) {
            // m is the MD5 of the salt, the user's uid and award type 2. Every award must answer
            // 200, and each adds 30, so 4 awards make 120, shown as 1.2.
            String m = new Md5().md5("SIGN_SALT_PLACEHOLDER" + login.getUser().getUid() + 2);
            assertEquals(200, api.getAward(params("ty", 2, "m", m, "sso", login.getSso())).blockingFirst().getCode());
        }
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps like a user: a tap's debounce has ended before the next one. */
    private static void tap(Activity activity, int id) {
        // Idling after the click runs the debounce reset and any work the click posted.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void profileLoadsEditsAndSaves() throws Exception {
        LoginBean login = signIn(true);
        MyInfoActivity activity = start(MyInfoActivity.class, null);
        // Waits for the phone field to fill, which shows the profile has loaded. The id shown must
        // equal the uid, the phone must be read-only, and the wechat field must be editable.
        TestServer.await(() -> !text(activity, R.id.iv_my_phone).isEmpty());
        assertEquals(login.getUser().getUid(), text(activity, R.id.iv_my_id));
        assertFalse(activity.findViewById(R.id.iv_my_phone).isFocusable());
        assertTrue(activity.findViewById(R.id.iv_my_weixin).isFocusable());

        type(activity, R.id.iv_my_weixin, "wx_wallet");
        tap(activity, R.id.ll_my_women);
        // Item 1 of the sex dialog shows female on screen and is saved as 2.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("女", text(activity, R.id.iv_my_women));
        tap(activity, R.id.ll_my_yers);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so 4 means May, and the field shows 2000-05-06.
        date.updateDate(2000, 4, 6);
        date.onClick(date, DialogInterface.BUTTON_POSITIVE);
        assertEquals("2000-05-06", text(activity, R.id.tv_my_yers));
        // Back saves the edits and then finishes. The saved profile reads back as "wx_wallet 2
        // 2000-05-06".
        tap(activity, R.id.tv_back);
        TestServer.await(activity::isFinishing);

        StudentListBean saved = api.getMyInfo(params("sso", login.getSso())).blockingFirst().getData();
        assertEquals("wx_wallet 2 2000-05-06", saved.getWechatId() + " " + saved.getSex() + " " + saved.getBirthday());
    }

    @Test
    public void helpListOpensAnItemAndTheFeedbackForm() throws Exception {
        HelpAndFanActivity activity = start(HelpAndFanActivity.class, null);
        ListView list = activity.findViewById(R.id.lv_help_list);
        TestServer.await(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getCount());
        // The row is built through the adapter and clicked directly, so the click listener must
        // sit on the row view itself.
        list.getAdapter().getView(1, null, list).performClick();
        Intent item = shadowOf(activity).getNextStartedActivity();
        assertEquals(HelpCentnetActivity.class.getName(), item.getComponent().getClassName());
        assertTrue(item.getBooleanExtra("isHelp", false));

        HelpCentnetActivity detail = start(HelpCentnetActivity.class, item);
        TestServer.await(() -> text(detail, R.id.tv_help_centent).startsWith("如何提现？"));
        // The feedback button belongs to the list screen, not the detail screen, so it is tapped
        // on the first activity.
        tap(activity, R.id.tv_help_fankui);
        assertEquals(HelpActivy.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackNeedsPhoneAndContentThenSubmits() throws Exception {
        LoginBean login = signIn(true);
        HelpActivy activity = start(HelpActivy.class, null);
        // The phone is checked before the content, with one toast for each missing field. Only
        // once both are filled does the form submit and finish.
        tap(activity, R.id.vt_help_commid);
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.tv_help_phone, "13912345678");
        tap(activity, R.id.vt_help_commid);
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.tv_help_cent, "提现很慢");
        tap(activity, R.id.vt_help_commid);
        TestServer.await(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The new feedback is first in the user's list, with its content as the title.
        assertEquals("提现很慢", api.getFanKuiList(params("sso", login.getSso())).blockingFirst().getData().getHelpList().get(0).getTitle());
    }

    @Test
    public void apprenticeRankingFillsTheTopThreeAndTheList() throws Exception {
        LoginBean master = signIn(true);
        // The four students earn 1 to 4 awards: 30, 60, 90 and 120, shown as 0.3 to 1.2 yuan. The
        // three highest fill the podium, and the one left over is the single row in the list.
        for (int earned = 1; earned <= 4; earned++) {
            LoginBean student = signIn(false);
            api.submitInviteCode(params("sso", student.getSso(), "yqm", master.getUser().getUid())).blockingFirst();
            earn(student, earned);
        }
        ComposerTest.HostActivity host = Robolectric.buildActivity(ComposerTest.HostActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyStudentFrgament()).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        RecyclerView list = host.findViewById(R.id.my_list_student);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("1.2元 0.9元 0.6元", text(host, R.id.tv_studeng_ranking_1_money) + " "
                + text(host, R.id.tv_studeng_ranking_2_money) + " " + text(host, R.id.tv_studeng_ranking_3_money));
        // First place is the last student signed in, who earned 4 awards. Its masked phone ends in
        // the last four digits of the counter, which still holds that student's number.
        assertTrue(text(host, R.id.tv_studeng_ranking_1).endsWith("\n139****" + String.format("%04d", phones % 10000)));
        assertEquals(View.VISIBLE, host.findViewById(R.id.ll_student_tab).getVisibility());
    }

    @Test
    public void friendListShowsTheFriendsOrTheEmptyTip() throws Exception {
        LoginBean master = signIn(true);
        GetMoneyActivity empty = start(GetMoneyActivity.class, null);
        // With no friends yet, the empty tip is shown and the list is hidden.
        TestServer.await(() -> empty.findViewById(R.id.tv_my_tishi).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.lv_yaoqing_list).getVisibility());

        LoginBean friend = signIn(false);
        // After one friend enters the master's uid as invite code, a new screen shows a list of
        // one and hides the tip.
        api.submitInviteCode(params("sso", friend.getSso(), "yqm", master.getUser().getUid())).blockingFirst();
        GetMoneyActivity activity = start(GetMoneyActivity.class, null);
        ListView list = activity.findViewById(R.id.lv_yaoqing_list);
        TestServer.await(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_my_tishi).getVisibility());
    }

    @Test
    public void invitePageShowsTheCode() throws Exception {
        LoginBean login = signIn(true);
        YaoQingActivity activity = start(YaoQingActivity.class, null);
        // The invite code shown is the user's uid.
        assertEquals(login.getUser().getUid(), text(activity, R.id.tv_yaoqing_code));
    }

    /** Chooses the amount on the Alipay page and sends it with name and account from the form. */
    private TiXianActivty withdraw(ZhiFuBaoActivity wallet, int amountId) {
        // An amount must be chosen before the withdraw button opens the form. The form is built
        // from the intent the wallet started and submitted with a name and an account.
        tap(wallet, amountId);
        tap(wallet, R.id.tv_zhifu_tixian);
        TiXianActivty form = start(TiXianActivty.class, shadowOf(wallet).getNextStartedActivity());
        type(form, R.id.tv_tixian_name, "张三");
        type(form, R.id.tv_tixian_zhifubao, "zs@example.com");
        tap(form, R.id.vt_help_commid);
        return form;
    }

    @Test
    public void withdrawalWithinTheBalanceSucceedsAndOnePastItIsRefused() throws Exception {
        LoginBean login = signIn(true);
        earn(login, 4);
        ZhiFuBaoActivity wallet = start(ZhiFuBaoActivity.class, null);
        // 4 awards give 120, shown as 1.2. Pressing withdraw before choosing an amount only shows
        // a toast.
        TestServer.await(() -> text(wallet, R.id.tv_my_yue).equals("1.2"));
        tap(wallet, R.id.tv_zhifu_tixian);
        assertEquals("请选择提现金额", ShadowToast.getTextOfLatestToast());

        TiXianActivty done = withdraw(wallet, R.id.tv_my_ti_xinshou);
        assertEquals("提现金额：1元", text(wallet, R.id.tv_my_ti_money));
        TestServer.await(done::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // The first option shows a 1 yuan amount, and its withdrawal leaves 120 - 100 = 20.
        assertEquals(20, api.getMyInfo(params("sso", login.getSso())).blockingFirst().getData().getMoney());

        // With 20 left, the larger option is refused with a toast, and the form stays open.
        TiXianActivty refused = withdraw(wallet, R.id.tv_my_ti_30);
        TestServer.await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refused.isFinishing());
    }

    @Test
    public void withdrawalAsksAnAccountWithoutPhoneToBindOne() throws Exception {
        // A platform sign-in gives an account with no phone number. The counter makes its openid
        // differ from run to run.
        LoginBean login = platformSignIn("wx", "wallet" + phones);
        DeviceUtils.saveSso(context, login.getSso());
        ZhiFuBaoActivity wallet = start(ZhiFuBaoActivity.class, null);
        TiXianActivty form = withdraw(wallet, R.id.tv_my_ti_30);
        // Withdrawing with that account is refused with a request to bind a phone first, and the
        // form stays open.
        TestServer.await(() -> "请先绑定手机号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
    }
}
