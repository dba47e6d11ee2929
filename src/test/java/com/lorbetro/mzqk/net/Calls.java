/*
 * Test helpers that send app-server requests and sign users in. call subscribes a fresh Recorder
 * to a request Observable and returns it once the answer is in. params turns alternating keys and
 * values into the request map. signIn and platformSignIn chain these calls and return the
 * LoginBean whose uid and sso the tests reuse. Recorder.only is where a test demands exactly one
 * success item.
 */
package com.lorbetro.mzqk.net;

import static org.junit.Assert.assertEquals;

import com.lorbetro.mzqk.TestServer;
import com.lorbetro.mzqk.bean.LoginBean;
import com.lorbetro.mzqk.uctils.Md5;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

/** Sends app-server requests to the test server through a BaseObserver that records what it is handed. */
public final class Calls {
    /**
     * Keeps every success item in order together with the last error; code stays 0 and msg stays
     * null when no error arrived.
     */
    static class Recorder extends BaseObserver<Object> {
        final List<Object> items = new ArrayList<>();
        int code;
        String msg;

        Recorder() {
            super(null, null);
        }

        @Override
        protected void onHandleSuccess(Object o) {
            items.add(o);
        }

        /**
         * Overriding this replaces BaseObserver's default toast, so errors are only recorded.
         */
        @Override
        public void onHandleError(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        @SuppressWarnings("unchecked")
        <T> T only() {
            // The assertion message carries the error, so a refused request fails as, for example,
            // "error 404 ..." with an empty item list.
            assertEquals("error " + code + " " + msg, 1, items.size());
            // The caller chooses T; a wrong choice fails with ClassCastException where the result
            // is assigned.
            return (T) items.get(0);
        }
    }

    /** Retrofit's calls are synchronous until composed, so the answer is in when this returns. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Recorder call(Observable request) {
        Recorder recorder = new Recorder();
        request.subscribe(recorder);
        return recorder;
    }

    public static HashMap<String, Object> params(Object... pairs) {
        HashMap<String, Object> map = new HashMap<>();
        // Keys sit at even indexes and their values at the next odd index. An odd count throws
        // ArrayIndexOutOfBoundsException, a repeated key keeps its later value, and a key that is
        // not a String throws ClassCastException.
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** Signs a platform user in, signed as the app signs it. */
    public static LoginBean platformSignIn(String platform, String openid) {
        // The server checks this sign; AccountApiTest shows that any other value gets 403.
        String sign = new Md5().md5("YOUR_SIGN_SALT" + platform + openid);
        return call(RetroFactory.getInstance().getLogingThree(params("platform", platform, "openid", openid, "sign", sign, "devid", "d", "v", 1))).only();
    }

    static LoginBean signIn(String phone) throws Exception {
        // Starts the test server itself, so callers need not have done so.
        TestServer.start();
        RetroFactory api = RetroFactory.getInstance();
        // smsCode runs the SMS request and captures the code texted to phone, which the login then
        // presents.
        String code = TestServer.smsCode(phone, () -> call(api.getSMS(params("phone", phone, "devid", "d", "v", 1))).only());
        return call(api.getLogin(params("phone", phone, "code", code, "blackbox", "b", "devid", "d", "v", 1))).only();
    }

    private Calls() {
    }
}
