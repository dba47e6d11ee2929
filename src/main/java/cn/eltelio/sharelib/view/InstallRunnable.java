/*
 * Runs on the UI thread after a download: it puts the dialog into its install state, with the
 * button shown under the install label and the progress bar hidden, then starts installing the apk
 * at the given path.
 */
package cn.eltelio.sharelib.view;

import android.view.View;

import cn.eltelio.sharelib.AppUtils;

class InstallRunnable implements Runnable {

    private final String apkPath;
    final DownloadDialogListener listener;

    InstallRunnable(DownloadDialogListener listener, String apkPath) {
        this.listener = listener;
        this.apkPath = apkPath;
    }

    @Override
    public void run() {
        listener.dialog.button.setVisibility(View.VISIBLE);
        listener.dialog.progressBar.setVisibility(View.GONE);
        listener.dialog.button.setText(DownloadDialog.INSTALL + listener.dialog.alertData.appName);

        AppUtils.installApk(listener.dialog.activity, apkPath);
    }
}
