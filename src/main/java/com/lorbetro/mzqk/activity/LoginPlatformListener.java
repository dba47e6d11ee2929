/*
 * Receives the result of a third-party platform action. On completion it copies the user id, name
 * and icon from the platform's stored record into the activity, then calls the activity's
 * third-party login.
 */
package com.lorbetro.mzqk.activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class LoginPlatformListener implements PlatformActionListener {

    final LginActivity activity;

    final Platform platform;

    LoginPlatformListener(LginActivity activity, Platform platform) {
        this.activity = activity;
        this.platform =platform;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        // Reads from the platform given at construction, not from the callback's platform
        // parameter.
        activity.openId = this.platform.getDb().getUserId();
        activity.nickName = this.platform.getDb().getUserName();
        activity.headImageUrl = this.platform.getDb().getUserIcon();
        // Any exception from loginThird is printed and swallowed here. It does not propagate back
        // into the platform SDK's callback.
        try {
            activity.loginThird();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
    }

    @Override
    public void onCancel(Platform platform, int action) {
    }
}
