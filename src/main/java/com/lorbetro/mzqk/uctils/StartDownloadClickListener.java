/*
 * Click handler for the dialog's confirm button. It shows a start-download toast before calling
 * the listener's onStart, and does not dismiss the dialog.
 */
package com.lorbetro.mzqk.uctils;

import android.view.View;

class StartDownloadClickListener implements View.OnClickListener {
    final OpenDownloadDialog dialog;
    final OpenDownloadDialog.OpenDownloadListener listener;

    StartDownloadClickListener(OpenDownloadDialog openDownloadDialog, OpenDownloadDialog.OpenDownloadListener listener) {
        this.dialog = openDownloadDialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        ToastUtils.show("开始下载");
        listener.onStart();
    }
}
