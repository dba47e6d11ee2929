/*
 * Click handler for the dialog's cancel button: it only calls the listener's onClose and does not
 * dismiss the dialog itself.
 */
package com.lorbetro.mzqk.uctils;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final OpenDownloadDialog dialog;
    final OpenDownloadDialog.OpenDownloadListener listener;

    CancelClickListener(OpenDownloadDialog openDownloadDialog, OpenDownloadDialog.OpenDownloadListener listener) {
        this.dialog = openDownloadDialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onClose();
    }
}
