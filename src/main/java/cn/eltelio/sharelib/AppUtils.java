/*
 * Small helpers for working with other apps: checking that a package is installed, opening a URL
 * in one app, starting an activity without throwing when no app answers, and handing a downloaded
 * apk to the installer.
 */
package cn.eltelio.sharelib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

public class AppUtils {

    /** Whether the package is installed. */
    public static boolean isAppInstalled(Context context, String pkg) {
        try {
            // A missing package throws NameNotFoundException, which becomes false.
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens url in the app of that package; false when it cannot. */
    public static boolean launchApp(Context context, String url, String pkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Limits the view intent to that one package, so no other app is chosen.
        intent.setPackage(pkg);
        return startActivity(context, intent);
    }

    public static boolean startActivity(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Logger.info("no app for " + intent);
            return false;
        }
    }

    /** Hands the apk to the package installer. */
    public static void installApk(Activity activity, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A file URI of the apk path, typed as an Android package archive.
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        startActivity(activity, intent);
    }

    /** Lets the installer read a file of the app's own storage. */
    public static void makeFileReadable(String path) {
        // ownerOnly false makes the file readable by every app, not only this one.
        new File(path).setReadable(true, false);
    }
}
