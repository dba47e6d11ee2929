/*
 * Fetches the share config on a new thread and stores it with AppConfig.set before telling the
 * listener. Both callbacks run on that worker thread, not on the main thread.
 */
package cn.eltelio.sharelib;

import android.app.Activity;

/** Fetches the share config on a worker thread, then tells the listener. */
public class ShareInfoFetcher {

    public static void fetch(Activity activity, final DataListener listener) {
        AppConfig.init(activity);
        new Thread(() -> {
            try {
                // Any failure, a non-zero server code or unreadable JSON included, leaves the
                // stored config untouched and reports onFailed.
                AppConfig.set(ParamsUtils.GSON.fromJson(ParamsUtils.call("share/info", null), AppConfig.Config.class));
            } catch (Exception e) {
                Logger.info("share info: " + e);
                listener.onFailed();
                return;
            }
            listener.onLoaded();
        }).start();
    }
}
