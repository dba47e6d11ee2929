/*
 * Converts dp to rounded pixels; e.g. 50 dp at density 1.5 gives 75.
 */
package com.qihoo360.videosdk.util;

import android.content.Context;

public class DensityUtils {
    public static int dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
