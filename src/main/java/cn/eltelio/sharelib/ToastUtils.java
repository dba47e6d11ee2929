/*
 * Shows a short toast with the app context, posted to the main looper so that any thread may call
 * it.
 */
package cn.eltelio.sharelib;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Toasts from any thread. */
public class ToastUtils {

    public static void show(final String text) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(AppConfig.context, text, Toast.LENGTH_SHORT).show());
    }
}
