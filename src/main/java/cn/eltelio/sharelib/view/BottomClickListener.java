/*
 * Forwards any click on its view to DownloadDialog.onBottomButtonClick, which chooses between
 * launch, install and download.
 */
package cn.eltelio.sharelib.view;

import android.view.View;

class BottomClickListener implements View.OnClickListener {

    final DownloadDialog dialog;

    BottomClickListener(DownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.onBottomButtonClick();
    }
}
