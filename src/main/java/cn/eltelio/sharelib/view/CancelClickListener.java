/*
 * Forwards a click to DownloadDialog.cancel, which dismisses the dialog, flags the download as
 * cancelled and notifies the listener.
 */
package cn.eltelio.sharelib.view;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final DownloadDialog dialog;

    CancelClickListener(DownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.cancel();
    }
}
