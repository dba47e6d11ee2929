/*
 * ShareSDK listener whose three callbacks are all empty. A share using it gives no log, toast or
 * dialog change on error, completion or cancel.
 */
package com.lorbetro.mzqk.uctils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class SilentShareListener implements PlatformActionListener {
    final ShareDialog dialog;

    SilentShareListener(ShareDialog shareDialog) {
        this.dialog = shareDialog;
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
