/*
 * Tests the money endpoints: the award that AwardRequester asks for, earning tasks identified by a
 * wMd5 token, and withdrawals. balance reads money from the profile. task starts a task of a given
 * type and returns its token, which the reward and quit calls then present. Each test signs in a
 * new phone, so the balance starts at 0; one type-2 task pays 30, which the withdrawal test spends
 * down.
 */
package com.lorbetro.mzqk.net;

import static com.lorbetro.mzqk.net.Calls.call;
import static com.lorbetro.mzqk.net.Calls.params;
import static com.lorbetro.mzqk.net.Calls.signIn;
import static org.junit.Assert.assertEquals;

import com.lorbetro.mzqk.TestServer;
import com.lorbetro.mzqk.base.ComposerTest;
import com.lorbetro.mzqk.bean.LoginBean;
import com.lorbetro.mzqk.bean.StudentListBean;
import com.lorbetro.mzqk.bean.TiXianBean;
import com.lorbetro.mzqk.uctils.AwardRequester;
import com.lorbetro.mzqk.uctils.DeviceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MoneyApiTest {
    private RetroFactory api;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        api = RetroFactory.getInstance();
    }

    /**
     * The account's money as the profile reports it.
     */
    private int balance(String sso) {
        return call(api.getMyInfo(params("sso", sso))).<StudentListBean>only().getMoney();
    }

    private String task(String sso, int type) {
        // The token comes back in the wMd5 field of a LoginBean.
        return call(api.startManey(params("sso", sso, "type", type))).<LoginBean>only().getwMd5();
    }

    @Test
    public void anAwardSignedWithTheUserIdRaisesTheBalance() throws Exception {
        ComposerTest.HostActivity activity = Robolectric.buildActivity(ComposerTest.HostActivity.class).setup().get();
        LoginBean user = signIn("13900000001");
        // AwardRequester reads the uid and sso the app stored, and the award it requests is signed
        // with that uid.
        DeviceUtils.saveUid(activity, user.getUser().getUid());
        DeviceUtils.saveSso(activity, user.getSso());
        final List<String> results = new ArrayList<>();
        AwardRequester.AwardCallback callback = new AwardRequester.AwardCallback() {
            @Override
            public void onSuccess(double jiangli) {
                results.add("award " + jiangli);
            }

            @Override
            public void onError() {
                results.add("error");
            }
        };
        // The callback runs asynchronously, so the uid is changed only after the first answer has
        // arrived.
        AwardRequester.requestAward(1, "t", activity, callback);
        TestServer.await(() -> results.size() == 1);
        // Now the uid no longer belongs to the sso's account, so the signed award is refused and
        // onError runs.
        DeviceUtils.saveUid(activity, "1");
        AwardRequester.requestAward(1, "t", activity, callback);
        TestServer.await(() -> results.size() == 2);
        // Only the first request paid, 5.0, and the balance confirms it.
        assertEquals("[award 5.0, error]", results.toString());
        assertEquals(5, balance(user.getSso()));
    }

    @Test
    public void anEarningTaskPaysOnceAndNotAfterItIsGivenUp() throws Exception {
        String sso = signIn("13900000002").getSso();
        String token = task(sso, 2);
        call(api.getManeyReward(params("sso", sso, "wMd5", token))).only();
        // A token pays once; presenting it again answers 404.
        assertEquals(404, call(api.getManeyReward(params("sso", sso, "wMd5", token))).code);
        String quit = task(sso, 0);
        // Quitting a task voids its token, so a reward for it then answers 404.
        call(api.quitManey(params("sso", sso, "wMd5", quit))).only();
        assertEquals(404, call(api.getManeyReward(params("sso", sso, "wMd5", quit))).code);
        // 30 comes from the single type-2 reward; the quit type-0 task paid nothing.
        assertEquals(30, balance(sso));
    }

    @Test
    public void withdrawalsLowerTheBalanceAndAreRefusedPastItOrWithoutAPhone() throws Exception {
        String sso = signIn("13900000003").getSso();
        call(api.getManeyReward(params("sso", sso, "wMd5", task(sso, 2)))).only();
        // 31 is more than the 30 earned above, so the withdrawal is refused with 403.
        assertEquals(403, call(api.withdraw(params("sso", sso, "money", 31, "name", "张三", "account", "a@b.cn"))).code);
        TiXianBean done = call(api.withdraw(params("sso", sso, "money", 20, "name", "张三", "account", "a@b.cn"))).only();
        assertEquals(0, done.getNeedBindPhone());
        // 30 minus the 20 withdrawn leaves 10.
        assertEquals(10, balance(sso));

        String noPhone = Calls.platformSignIn("wx", "o3").getSso();
        // A platform account without a phone is not refused by code. The answer succeeds and
        // needBindPhone is set to 1 instead.
        TiXianBean refused = call(api.withdraw(params("sso", noPhone, "money", 1, "name", "李四", "account", "c@d.cn"))).only();
        assertEquals(1, refused.getNeedBindPhone());
    }
}
