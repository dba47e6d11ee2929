/*
 * Second ShareSDK listener with empty error, completion and cancel callbacks. Sharing with it
 * produces no visible reaction and leaves its dialog alone.
 */
package com.lorbetro.mzqk.uctils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class SilentShareListenerTwo implements PlatformActionListener {
    final ShareDialog dialog;

    SilentShareListenerTwo(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {

    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {

    }

    @Override
    public void onCancel(Platform platform, int action) {

    }
}
