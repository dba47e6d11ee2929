/*
 * Converts between dp, sp and pixels using the display metrics.
 */
package cn.eltelio.sharelib;

import android.app.Activity;
import android.content.Context;

public class DensityUtils {

    /** sp to px. */
    public static float sp2px(Context context, float sp) {
        // Uses scaledDensity, which follows the user's font size setting.
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static int dip2px(Context context, int dp) {
        // Adding 0.5 before truncating rounds a positive result: 5 dp at density 1.5 gives 7.5 +
        // 0.5 = 8 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}
