/*
 * Default listener of DownloadDialog: cancel and every error restore the download button, while
 * success posts InstallRunnable. Both go through the UI thread because run() calls them from the
 * download thread.
 */
package cn.eltelio.sharelib.view;

class DownloadDialogListener implements DownloadListener {

    final DownloadDialog dialog;

    DownloadDialogListener(DownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {
        dialog.showDownloadState();
    }

    @Override
    public void onError(String error) {
        dialog.showDownloadState();
    }

    @Override
    public void onFileError(String msg) {
        dialog.showDownloadState();
    }

    @Override
    public void onDownloaded(String apkPath) {
        dialog.activity.runOnUiThread(new InstallRunnable(this, apkPath));
    }

    @Override
    public void onHttpError(int code, String msg) {
        dialog.showDownloadState();
    }
}
