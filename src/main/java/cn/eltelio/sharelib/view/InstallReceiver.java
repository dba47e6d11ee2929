/*
 * Reacts to package broadcasts for the dialog's app by switching the DownloadDialog between its
 * launch and its download state.
 */
package cn.eltelio.sharelib.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** While the download dialog shows: its app installed offers to start it, removed to download it. */
class InstallReceiver extends BroadcastReceiver {

    final DownloadDialog dialog;

    InstallReceiver(DownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent data is a package URI whose scheme-specific part is the package name, so
        // broadcasts about other apps return here.
        if (!dialog.alertData.packageName.equals(intent.getData().getSchemeSpecificPart())) {
            return;
        }
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            dialog.showLaunchState();
        } else {
            dialog.showDownloadState();
        }
    }
}
