/*
 * Shows an app promotion dialog that downloads an APK on a worker thread and then installs or
 * launches the app. The constructor checks the cached .apk and .tmp files and builds the views;
 * the bottom button calls onBottomButtonClick, which launches, installs or starts run() on a new
 * thread. run() streams into the .tmp file, resuming from its length, posts progress through
 * ProgressHandler and reports the outcome to the DownloadListener, by default a
 * DownloadDialogListener that moves view changes onto the UI thread. show() registers a
 * package-change receiver and dismiss() unregisters it, so the two must pair up.
 */
package cn.eltelio.sharelib.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.eltelio.sharelib.AppConfig;
import cn.eltelio.sharelib.AppUtils;
import cn.eltelio.sharelib.BrowserAlertData;
import cn.eltelio.sharelib.ImageLoader;
import cn.eltelio.sharelib.Logger;
import cn.eltelio.sharelib.NetworkUtils;
import cn.eltelio.sharelib.ParamsUtils;
import cn.eltelio.sharelib.ResourceUtils;
import cn.eltelio.sharelib.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadDialog extends Dialog implements Runnable {

    /**
     * Button label prefixes; each is joined to alertData.appName for the download, install and
     * launch states.
     */
    final static String DOWNLOAD = "立即下载";
    final static String INSTALL = "立即安装";
    final static String START = "立即启动";

    /**
     * Bit flag in displayMode; while it is set, updateProgress and ProgressHandler draw progress.
     */
    final static int STYLE_PROGRESS = 2;

    Activity activity;

    MyProgress progressBar;

    Button button;

    BrowserAlertData alertData;

    private Thread downloadThread;

    private DownloadListener listener;
    /**
     * Default listener, installed by initViews; after setListener replaces it, the views are no
     * longer reset or switched to the install state.
     */
    private DownloadListener uiListener = new DownloadDialogListener(this);

    int displayMode = 0;

    /**
     * Built with the no-argument Handler constructor, so progress messages are handled on the
     * thread that constructs the dialog, which must therefore have a Looper.
     */
    private Handler handler = new ProgressHandler(this);

    private File apkFile;
    private File tmpFile;

    /**
     * Full file size in bytes, or -1 when the server sends no length.
     */
    private int totalSize;

    private String source;

    /**
     * Set by cancel() and polled by run() after connecting and after each buffer write.
     */
    private boolean cancelled;

    /**
     * Lets dismiss() unregister the receiver only once, since unregistering a receiver that is not
     * registered throws.
     */
    private boolean receiverRegistered;
    private InstallReceiver receiver;

    public DownloadDialog(Activity activity, BrowserAlertData data, String source) {
        super(activity, ResourceUtils.getStyleId(activity, "bj_custom_dialog"));
        this.activity = activity;

        displayMode |= DownloadDialog.STYLE_PROGRESS;

        Logger.debug("style = " + (displayMode & DownloadDialog.STYLE_PROGRESS));

        this.setContentView(ResourceUtils.getLayoutId(activity, "bj_browser_alert"));

        this.alertData = data;
        this.apkFile = new File(
                AppConfig.getDownloadDir()
                        + this.alertData.appName + ".apk");

        Logger.debug("BrowserAlertData : " + data.toString());
        Logger.debug("apkFile.exists() : " + apkFile.exists());

        // A finished .apk whose length differs from alertData.apkSize is treated as incomplete and
        // deleted, so initViews then offers a download.
        if (apkFile.exists()) {
            Logger.debug("apkFile.length()=" + apkFile.length() + "  data.apkSize=" + data.apkSize);
            if (apkFile.length() != this.alertData.apkSize) {
                apkFile.delete();
            }
        }

        tmpFile = new File(AppConfig.getDownloadDir() + this.alertData.appName + ".tmp");
        if (tmpFile.exists()) {
            // a partial download from another URL cannot be resumed
            String url = AppConfig.prefs.get("bul", null);
            // The .tmp file is kept when either URL is empty.
            if (!TextUtils.isEmpty(url)
                    && !TextUtils.isEmpty(data.downloadUrl)
                    && !url.equals(data.downloadUrl)) {
                tmpFile.delete();
            }
        }
        // Stored on every construction, so the next dialog compares its URL against this one.
        AppConfig.prefs.put("bul", data.downloadUrl);

        this.source = source;

        receiver = new InstallReceiver(this);

        initViews();
    }

    /**
     * total is this response's Content-Length, so on a resume the maximum is the bytes on disk
     * plus the remainder: current 4000 and total 6000 give max 10000 and progress 4000. A total of
     * 0 or less sets totalSize to -1 and makes the bar indeterminate. The bar is touched via
     * runOnUiThread because run() calls this from the download thread.
     */
    private void updateProgress(int current, int total) {
        totalSize = total <= 0 ? -1 : current + total;
        Logger.debug("totalSize=" + totalSize);
        if ((displayMode & STYLE_PROGRESS) != 0) {
            activity.runOnUiThread(() -> {
                if (total > 0) {
                    progressBar.setIndeterminate(false);
                    progressBar.setMax(totalSize);
                    progressBar.setProgress(current);
                } else {
                    progressBar.setIndeterminate(true);
                }
            });
        }
    }

    /**
     * Package broadcasts carry a package: URI, so the filter needs that data scheme to match them.
     */
    private void registerPackageReceiver() {
        Logger.debug("registerReceiver");
        receiverRegistered = true;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        activity.registerReceiver(receiver, filter);
    }

    /**
     * Launching also dismisses the dialog.
     */
    final void showLaunchState() {
        button.setText(START + alertData.appName);
        launchApp();
    }

    /**
     * Posts ResetRunnable to the UI thread, so it may be called from the download thread.
     */
    final void showDownloadState() {
        activity.runOnUiThread(new ResetRunnable(this));
    }

    private void initViews() {

        // 取消按钮
        findViewById(ResourceUtils.getViewId(activity, "close")).setOnClickListener(new CancelClickListener(this));

        // 文本内容
        TextView text = (TextView) findViewById(ResourceUtils.getViewId(activity, "text"));
        if (!TextUtils.isEmpty(alertData.content)) {
            text.setText(Html.fromHtml(alertData.content));
        }

        // 图标
        if (!TextUtils.isEmpty(alertData.iconUrl)) {
            ImageView icon = (ImageView) findViewById(ResourceUtils.getViewId(activity, "icon"));
            ImageLoader.getInstance().displayImage(alertData.iconUrl, icon);
        }

        // 标题
        ((TextView) findViewById(ResourceUtils.getViewId(activity, "title"))).setText(alertData.appName);

        progressBar = (MyProgress) findViewById(ResourceUtils.getViewId(activity, "progress"));

        // 底部按钮
        button = (Button) findViewById(ResourceUtils.getViewId(activity, "btn"));
        // Same order as onBottomButtonClick: installed app first, then a cached .apk, then a fresh
        // download.
        if (AppUtils.isAppInstalled(getContext(), this.alertData.packageName)) {
            button.setText(START + this.alertData.appName);
        } else if (apkFile.exists()) {
            button.setText(INSTALL + this.alertData.appName);
        } else if (downloadThread == null) {
            button.setText(DOWNLOAD + this.alertData.appName);
        }
        button.setOnClickListener(new BottomClickListener(this));

        //default set uiLister
        setListener(uiListener);
    }

    /**
     * dismiss() also unregisters the package receiver.
     */
    private void launchApp() {
        AppUtils.launchApp(activity, source, alertData.packageName);
        dismiss();
    }

    /**
     * While downloadThread is set and no .apk exists, a click does nothing, so repeated taps start
     * no second download; without a network connection a toast is shown instead.
     */
    final void onBottomButtonClick() {
        Logger.info("bottomButtonOnClick");
        if (AppUtils.isAppInstalled(getContext(), this.alertData.packageName)) {
            Logger.info("isAppInstalled " + this.alertData.packageName);
            launchApp();
        } else if (apkFile.exists()) {
            // A mismatch here, for example after a download whose length differs from apkSize,
            // deletes the .apk and clears downloadThread so that startDownload creates a new
            // thread.
            if (apkFile.length() == this.alertData.apkSize) {
                Logger.info("安装包已下载完毕" + " : " + AppConfig.getDownloadDir() + this.alertData.appName + ".apk");
                AppUtils.installApk(activity, AppConfig.getDownloadDir()
                        + this.alertData.appName + ".apk");
            } else {
                apkFile.delete();
                downloadThread = null;
                startDownload();
            }
        } else if (downloadThread == null) {
            Logger.info("thread == null");
            if (NetworkUtils.isConnected()) {
                startDownload();
            } else {
                ToastUtils.show("无网络连接，请检查网络后再试");
            }
        }
    }

    /**
     * mkdir creates only the last directory level; if a parent is missing, createNewFile throws
     * and the failure goes to onFileError with a false result.
     */
    private boolean createTmpFile() {
        File f = new File(AppConfig.getDownloadDir());
        if (!f.exists()) {
            f.mkdir();
        }
        try {
            if (!tmpFile.exists()) {
                tmpFile.createNewFile();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFileError("创建文件失败　: " + e.getMessage());
            }
            return false;
        }
    }

    /**
     * Starts run() on a new thread only when downloadThread is null; only onBottomButtonClick
     * clears the field.
     */
    public void startDownload() {
        Logger.info("thread == null");
        if (downloadThread == null) {
            downloadThread = new Thread(this);
            downloadThread.start();
        }
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    /**
     * The cancelled flag stops a running download at its next check and leaves the partial .tmp
     * file for a later resume.
     */
    @Override
    public void cancel() {
        dismiss();
        cancelled = true;
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public void dismiss() {
        if (receiverRegistered) {
            Logger.debug("unregisterReceiver");
            activity.unregisterReceiver(receiver);
            receiverRegistered = false;
        }
        super.dismiss();
    }

    @Override
    public void run() {
        int current = 0;
        boolean unknownSize = false;

        InputStream is = null;
        RandomAccessFile out = null;
        HttpURLConnection conn = null;
        try {
            // An .apk already on disk is reported as downloaded without any network request.
            if (apkFile.exists()) {
                if (listener != null) {
                    listener.onDownloaded(apkFile.getAbsolutePath());
                }
                return;
            }
            if (createTmpFile()) {
                // -1 tells ProgressHandler to swap the button for the progress bar.
                handler.sendEmptyMessage(-1);
                URL url = new URL(ParamsUtils.url(alertData.downloadUrl));
                conn = (HttpURLConnection) url.openConnection();
                out = new RandomAccessFile(tmpFile, "rw");
                // The bytes already in the .tmp file set the resume point: with 4000 bytes the
                // request asks for bytes=4000- and writing continues at offset 4000.
                current = (int) tmpFile.length();
                // resume a partial download
                if (current > 0) {
                    conn.setRequestProperty("RANGE", "bytes=" + current + "-");
                    out.seek(current);
                }
                byte[] buffer = new byte[10240];
                conn.connect();
                // A cancel during connect returns before any read, leaving the .tmp file as it
                // was.
                if (cancelled) {
                    if (listener != null) {
                        listener.onCancel();
                    }
                    return;
                }
                if (conn.getResponseCode() >= 200 && conn.getResponseCode() < 300) {
                    // a server that ignored the range sends the whole file again
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                        current = 0;
                        out.setLength(0);
                    }
                    // Without a Content-Length the bar stays indeterminate and no progress
                    // messages are sent, though bytes are still written.
                    unknownSize = conn.getContentLength() <= 0;
                    updateProgress(current, conn.getContentLength());

                    is = conn.getInputStream();
                    int len;
                    while ((len = is.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        if (!unknownSize) {
                            current += len;
                            // Each message carries the running byte count, which ProgressHandler
                            // passes to setProgress against the maximum set by updateProgress.
                            handler.sendEmptyMessage(current);
                        }

                        if (cancelled) {
                            if (listener != null) {
                                listener.onCancel();
                            }
                            return;
                        }
                    }

                    Logger.info("7");
                    // renameTo returns false on failure rather than throwing, so the .tmp file
                    // stays and the failure goes to onFileError.
                    if (tmpFile.renameTo(apkFile)) {
                        // For internal storage the .apk goes through AppUtils.makeFileReadable
                        // before the listener hears of it.
                        if (!AppConfig.isExternalStorage()) {
                            AppUtils.makeFileReadable(apkFile.getAbsolutePath());
                        }
                        if (listener != null) {
                            listener.onDownloaded(apkFile.getAbsolutePath());
                        }
                    } else {
                        if (listener != null) {
                            listener.onFileError("重命名失败 : " + apkFile.getAbsolutePath());
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onHttpError(conn.getResponseCode(), conn.getResponseMessage());
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, such as a malformed URL or a dropped connection, goes to onError; the
            // partial bytes stay in the .tmp file.
            e.printStackTrace();
            if (listener != null) {
                listener.onError(e.getMessage());
            }
        } finally {
            // Each resource is closed in its own try, so a failure closing one does not skip the
            // others.
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    @Override
    public void show() {
        // The receiver is registered on every show and released in dismiss.
        registerPackageReceiver();
        super.show();
    }
}
