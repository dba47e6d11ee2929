/*
 * Returns the dialog to its download state on the UI thread: download label, progress bar hidden,
 * button shown.
 */
package cn.eltelio.sharelib.view;

import android.view.View;

class ResetRunnable implements Runnable {

    final DownloadDialog dialog;

    ResetRunnable(DownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.button.setText(DownloadDialog.DOWNLOAD + this.dialog.alertData.appName);
        dialog.progressBar.setVisibility(View.GONE);
        dialog.button.setVisibility(View.VISIBLE);
    }
}
