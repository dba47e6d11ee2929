/*
 * Checks and requests runtime permissions through the support library's compat helpers.
 */
package com.lorbetro.mzqk.uctils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionUtil {
    /**
     * True for an empty array. Stops at the first permission not granted.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Activity activity, int requestCode, String[] permissions) {
        // The outcome arrives later in the activity's onRequestPermissionsResult with the same
        // requestCode. Nothing is returned here.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
