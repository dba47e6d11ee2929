/*
 * Starts an activity on each tap, and chooses the target at tap time rather than when the listener
 * is built.
 */
package com.lorbetro.mzqk.base;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lorbetro.mzqk.activity.LginActivity;
import com.lorbetro.mzqk.uctils.DeviceUtils;

/**
 * Opens one screen on a tap; one that needs a signed-in user opens the login screen instead while
 * nobody is signed in.
 */
public class StartClickListener implements View.OnClickListener {
    final Activity activity;
    final Class<?> screen;
    final boolean signIn;

    public StartClickListener(Activity activity, Class<?> screen, boolean signIn) {
        this.activity = activity;
        this.screen = screen;
        this.signIn = signIn;
    }

    @Override
    public void onClick(View view) {
        // Sign-in is read on every tap, so signing in later takes effect at once. With signIn
        // false the screen always opens; with signIn true and an empty sso, LginActivity opens
        // instead.
        boolean login = signIn && TextUtils.isEmpty(DeviceUtils.getSso(activity));
        activity.startActivity(new Intent(activity, login ? LginActivity.class : screen));
    }
}
