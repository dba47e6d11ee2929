/*
 * ShareSDK listener that only writes a debug log for each outcome. The suffixes "wwwww", "w2wwww"
 * and "www3ww" tell error, completion and cancel apart in the log.
 */
package com.lorbetro.mzqk.uctils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareLogListener implements PlatformActionListener {
    final ShareDialog dialog;

    ShareLogListener(ShareDialog shareDialog) {
        this.dialog = shareDialog;
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        DebugLog.log("" + platform + action + throwable + "wwwww");
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        // The result map is logged through its string form, after the platform and the action
        // code.
        DebugLog.log("" + platform + action + result + "w2wwww");

    }

    @Override
    public void onCancel(Platform platform, int action) {
        DebugLog.log("" + platform + action + "www3ww");

    }
}
