/*
 * Applies progress messages from DownloadDialog: a negative what swaps the button for the bar, and
 * any other what is the byte count set as progress.
 */
package cn.eltelio.sharelib.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ProgressHandler extends Handler {

    final DownloadDialog dialog;

    ProgressHandler(DownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        // Nothing happens unless the progress style bit is set and the bar exists.
        if ((dialog.displayMode & DownloadDialog.STYLE_PROGRESS) != 0 && dialog.progressBar != null) {
            // a negative value marks the start of the download
            if (msg.what < 0) {
                dialog.button.setVisibility(View.INVISIBLE);
                dialog.progressBar.setVisibility(View.VISIBLE);
            } else {
                dialog.progressBar.setProgress(msg.what);
            }
        }
    }

}
