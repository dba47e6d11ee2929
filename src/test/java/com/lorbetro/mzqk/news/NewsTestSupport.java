/*
 * Two helpers for the news tests. signIn makes or finds an account with platform "wx" and the
 * given openid, then stores its uid and sso where the app reads them. idleFor advances the paused
 * main looper's clock and runs what falls due. Tests pair idleFor with TestServer.await for work
 * that finishes off the main thread.
 */
package com.lorbetro.mzqk.news;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.lorbetro.mzqk.bean.LoginBean;
import com.lorbetro.mzqk.net.Calls;
import com.lorbetro.mzqk.uctils.DeviceUtils;

import java.time.Duration;

/** Helpers of the news tests: signing in on the stub server and moving the main looper's clock. */
public final class NewsTestSupport {
    private NewsTestSupport() {
    }

    /** Signs a new WeChat user in and keeps its id and sso as the app does. */
    public static void signIn(Context context, String openId) {
        // Reusing an openId returns the same account, as AccountApiTest shows, so each news test
        // class passes its own.
        LoginBean bean = Calls.platformSignIn("wx", openId);
        DeviceUtils.saveUid(context, bean.getUser().getUid());
        DeviceUtils.saveSso(context, bean.getSso());
    }

    /** Runs what the main looper has due within the next ms milliseconds. */
    public static void idleFor(long ms) {
        // Tasks posted with delays up to ms run in time order, including ones posted while the
        // clock moves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
