/*
 * Builds a GradientDrawable in code, so each call returns a new drawable that can be changed
 * without affecting other views.
 */
package com.qihoo360.videosdk.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Rounded backgrounds drawn in code.
 */
public class BackgroundDrawables {
    /** A rounded rectangle filled with fillColor, with a 1 px border of strokeColor when stroke is set. */
    public static Drawable create(Context context, int radiusPx, int strokeColor, int fillColor, boolean stroke) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radiusPx);
        drawable.setColor(fillColor);
        if (stroke) {
            // The width is 1 pixel, not 1 dp, so the line stays thin on dense screens.
            drawable.setStroke(1, strokeColor);
        }
        return drawable;
    }
}
