package com.lorbetro.mzqk.tasks;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.lorbetro.mzqk.TestServer;
import com.lorbetro.mzqk.net.RetroFactory;
import com.lorbetro.mzqk.uctils.DeviceUtils;
import com.lorbetro.mzqk.uctils.Md5;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;

/** Signs a platform user in at the test server and keeps the sso where the app reads it. */
final class Tasks {
    static String signIn(Context context, String openid) throws Exception {
        TestServer.start();
        HashMap<String, Object> params = new HashMap<>();
        params.put("platform", "wx");
        params.put("openid", openid);
        params.put("sign", new Md5().md5("YOUR_SIGN_SALT" + "wx" + openid));
        String sso = RetroFactory.getInstance().getLogingThree(params).blockingFirst().getData().getSso();
        DeviceUtils.saveSso(context, sso);
        return sso;
    }

    /** Lets ms of main-thread time pass (delayed posts and countdowns run). */
    static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Taps a Butter Knife view: its debounce re-enables on a post that an earlier, finished screen may never have run. */
    static void tap(View view) throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
    }

    private Tasks() {
    }
}
