/*
 * onDownloaded passes the path of the saved apk; onHttpError passes the HTTP status code together
 * with its message.
 */
package cn.eltelio.sharelib.view;

/** Hears how an apk download ends. */
public interface DownloadListener {
    void onCancel();

    void onError(String error);

    void onFileError(String msg);

    void onDownloaded(String apkPath);

    void onHttpError(int code, String msg);
}
