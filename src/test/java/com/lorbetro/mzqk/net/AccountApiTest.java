/*
 * Exercises the account endpoints against the in-process test server: phone sign-in with a texted
 * code, platform sign-in with a sign, invite codes that link a master and an apprentice, saving
 * the profile, and binding a phone. Every request goes through Calls.call. Its Recorder either
 * hands back the single success item through only() or keeps the error code and message for
 * assertions such as 400, 401, 403 and 409. Each test uses its own phone numbers and openids.
 * Starting the server again inside signIn keeps existing accounts, as the second sign-in's newbie
 * 0 shows.
 */
package com.lorbetro.mzqk.net;

import static com.lorbetro.mzqk.net.Calls.call;
import static com.lorbetro.mzqk.net.Calls.params;
import static com.lorbetro.mzqk.net.Calls.platformSignIn;
import static com.lorbetro.mzqk.net.Calls.signIn;
import static com.lorbetro.mzqk.TestServer.smsCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.lorbetro.mzqk.TestServer;
import com.lorbetro.mzqk.bean.LoginBean;
import com.lorbetro.mzqk.bean.MyGGbean;
import com.lorbetro.mzqk.bean.StudentListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountApiTest {
    /**
     * The RetroFactory singleton, fetched only after the test server is running.
     */
    private RetroFactory api;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        api = RetroFactory.getInstance();
    }

    @Test
    public void phoneSignInNeedsTheTextedCodeAndMakesTheAccountOnce() throws Exception {
        // A code that was never texted to this phone is refused with 400 before any account exists
        // for it.
        assertEquals(400, call(api.getLogin(params("phone", "13800000001", "code", "123456"))).code);
        // signIn asks for an SMS code, reads the code the server texted, and logs in with it;
        // calling it twice logs the same phone in twice.
        LoginBean first = signIn("13800000001");
        LoginBean again = signIn("13800000001");
        assertEquals(1, first.getNewbie());
        assertEquals(0, again.getNewbie());
        assertEquals(first.getUser().getUid(), again.getUser().getUid());
        // Every sign-in issues a fresh sso for the same uid.
        assertNotEquals(first.getSso(), again.getSso());
        // After the second sign-in the first sso is refused with 401, so an older sso stops
        // working once a newer one is issued.
        assertEquals(401, call(api.getMyInfo(params("sso", first.getSso()))).code);
    }

    @Test
    public void platformSignInChecksTheSignAndFindsTheAccountByPlatformId() {
        // The sign "x" does not match the MD5 that platformSignIn computes from the salt, platform
        // and openid, so the server answers 403.
        assertEquals(403, call(api.getLogingThree(params("platform", "wx", "openid", "o1", "sign", "x"))).code);
        LoginBean made = platformSignIn("wx", "o1");
        LoginBean found = platformSignIn("wx", "o1");
        assertEquals(1, made.getNewbie());
        assertEquals(0, found.getNewbie());
        assertEquals(made.getUser().getUid(), found.getUser().getUid());
        // The same openid under another platform makes a different account, so accounts are looked
        // up by platform and openid together.
        assertNotEquals(made.getUser().getUid(), platformSignIn("qq", "o1").getUser().getUid());
    }

    @Test
    public void inviteCodesMakeApprenticesAndTheProfileIsSaved() throws Exception {
        LoginBean master = signIn("13800000002");
        LoginBean student = signIn("13800000003");
        String sso = student.getSso();
        // A user cannot give their own uid as the invite code; that is refused with 400.
        assertEquals(400, call(api.submitInviteCode(params("sso", sso, "yqm", student.getUser().getUid()))).code);
        // only() asserts exactly one success item, so a refusal here fails the test and shows its
        // code and message.
        call(api.submitInviteCode(params("sso", sso, "yqm", master.getUser().getUid()))).only();
        // A second invite code is refused with a message saying one was already filled in, and the
        // check reads msg rather than a code.
        assertEquals("已填写过邀请码", call(api.submitInviteCode(params("sso", sso, "yqm", master.getUser().getUid()))).msg);
        MyGGbean friends = call(api.getFriendList(params("sso", master.getSso()))).only();
        // Both the friend list and the student list show the apprentice's phone masked, keeping
        // the first three and last four digits.
        assertEquals("138****0003", friends.getArray().get(0).getUserPhone());
        assertEquals("138****0003", call(api.getStudentList(params("sso", master.getSso()))).<StudentListBean>only().getUserPhone());

        call(api.saveMyInfo(params("sso", sso, "birthday", "1990-01-01", "sex", 2, "wechatId", "wx_s"))).only();
        StudentListBean info = call(api.getMyInfo(params("sso", sso))).only();
        // Joining the four fields into one string lets a single assertion report all of them at
        // once; sex sent as the int 2 reads back as 2.
        assertEquals("1990-01-01 2 wx_s 13800000003", info.getBirthday() + " " + info.getSex() + " " + info.getWechatId() + " " + info.getPhone());
    }

    @Test
    public void bindingAPhoneNeedsItsCodeAndANumberNoOtherAccountHas() throws Exception {
        signIn("13800000004");
        String sso = platformSignIn("qq", "o2").getSso();
        // The phone is already on the account signed in above, so the request for its code is
        // refused with 409 before any SMS is sent.
        assertEquals(409, call(api.getPhoneSms(params("sso", sso, "phone", "13800000004"))).code);
        // smsCode runs the request and returns the code the server texted to that number.
        String code = smsCode("13800000005", () -> call(api.getPhoneSms(params("sso", sso, "phone", "13800000005"))).only());
        assertEquals(400, call(api.bindPhone(params("sso", sso, "phone", "13800000005", "code", "x"))).code);
        call(api.bindPhone(params("sso", sso, "phone", "13800000005", "code", code))).only();
        // A successful bind stores the phone on the platform account, and the profile reports it.
        assertEquals("13800000005", call(api.getMyInfo(params("sso", sso))).<StudentListBean>only().getPhone());
    }
}
