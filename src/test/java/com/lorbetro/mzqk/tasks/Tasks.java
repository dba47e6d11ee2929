/*
 * Gives the task tests three shared helpers. One signs a user in through the stub server, one
 * moves main-looper time forward, and one clicks views whose Butter Knife debounce may still be
 * closed.
 */
package com.lorbetro.mzqk.tasks;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.lorbetro.mzqk.TestServer;
import com.lorbetro.mzqk.net.Calls;
import com.lorbetro.mzqk.uctils.DeviceUtils;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.time.Duration;

/** Signs a platform user in at the test server and keeps the sso where the app reads it. */
final class Tasks {
    /**
     * Starts the server first because platformSignIn calls it. The sso is returned so tests can
     * also send it in their own requests.
     */
    static String signIn(Context context, String openid) throws Exception {
        TestServer.start();
        String sso = Calls.platformSignIn("wx", openid).getSso();
        DeviceUtils.saveSso(context, sso);
        return sso;
    }

    /** Lets ms of main-thread time pass (delayed posts and countdowns run). */
    static void later(long ms) {
        // Runs every main-looper task that falls due within ms, including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Taps a Butter Knife view: its debounce re-enables on a post that an earlier, finished screen may never have run. */
    static void tap(View view) throws Exception {
        // The null receiver in setBoolean shows that enabled is a static field shared by every
        // debounced listener. Forcing it to true lets this one performClick through.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
    }

    private Tasks() {
    }
}
