package com.lorbetro.mzqk.uctils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * Only logs share results. The differing trailing marker strings tell the error, complete and
 * cancel lines apart in the log.
 */
class ShareLogListener implements PlatformActionListener {
    final ShareDialog dialog;

    ShareLogListener(ShareDialog shareDialog) {
        this.dialog = shareDialog;
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        DebugLog.log("" + platform + i + throwable + "wwwww");
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        DebugLog.log("" + platform + i + hashMap + "w2wwww");

    }

    @Override
    public void onCancel(Platform platform, int i) {
        DebugLog.log("" + platform + i + "www3ww");

    }
}
