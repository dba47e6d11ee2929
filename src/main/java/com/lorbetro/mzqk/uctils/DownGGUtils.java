/*
 * Download service that starts a notification-tracked APK download for each start command and,
 * when it finishes, opens the system installer and waits for the matching package-installed
 * broadcast. running counts downloads still in progress and installing holds finished tasks
 * awaiting install. Download ends are delivered on the main thread, and the service stops itself
 * once both are empty. Each stage fires its tracking URLs through report; the answers go to the
 * callback classes named after the stage.
 */
package com.lorbetro.mzqk.uctils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;

import com.lorbetro.mzqk.net.Httpget;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Callback;

/**
 * Downloads the APK of extra "downloadurl" under a notification showing "teile" and "descrption",
 * then hands it to the installer. Each stage is reported to the tracking URLs its starter may pass
 * as string-list extras startDownloadUrls, finishDownloadUrls, startInstallUrls, finishInstallUrls.
 */
public class DownGGUtils extends Service {
    /**
     * Id of the notification channel created in onCreate and used by every Task's notification.
     */
    static final String CHANNEL = "download";
    /**
     * Tasks whose APK was handed to the installer; each one leaves in onPackageAdded.
     */
    final List<Task> installing = new ArrayList<>();
    /**
     * Incremented per start command and decremented in onFinish or onFail; it must reach 0 before
     * stopIfIdle stops the service.
     */
    int running;
    private final BroadcastReceiver installReceiver = new InstallReceiver(this);

    /** One download's progress (on the download thread) and its end (on the main thread). */
    public interface DownloadListener {
        void onProgress(int percent);

        void onFinish(File file);

        void onFail();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        // The data scheme is needed because ACTION_PACKAGE_ADDED carries a package: URI, and a
        // filter without a scheme would not match it.
        filter.addDataScheme("package");
        registerReceiver(installReceiver, filter);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O a notification posted to a channel that does not exist is not shown.
            // IMPORTANCE_LOW shows it without sound.
            manager().createNotificationChannel(new NotificationChannel(CHANNEL, "下载", NotificationManager.IMPORTANCE_LOW));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent.getStringExtra("downloadurl");
        // The file is named after the URL's last path segment; with none, it is startId + ".apk",
        // e.g. "3.apk". Two URLs ending in the same name write to the same file.
        String name = Uri.parse(url).getLastPathSegment();
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name == null ? startId + ".apk" : name);
        // Counted before the request is enqueued, so a finish or failure cannot bring running
        // below the number of downloads in progress.
        running++;
        Task task = new Task(startId, intent);
        report(intent.getStringArrayListExtra("startDownloadUrls"), new StartDownloadUrlsCallback(this));
        // Task is the listener: onProgress runs on OkHttp's thread, while onFinish and onFail
        // arrive on the main thread.
        Httpget.executeGet(url).enqueue(new ApkDownloadCallback(file, task));
        // START_NOT_STICKY: if the process is killed, the service is not restarted and downloads
        // in progress are lost.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(installReceiver);
        super.onDestroy();
    }

    NotificationManager manager() {
        return (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    /**
     * A null list sends nothing. Each URL is its own unawaited GET sharing the one callback.
     */
    static void report(List<String> urls, Callback callback) {
        if (urls != null) {
            for (String url : urls) {
                Httpget.executeGet(url).enqueue(callback);
            }
        }
    }

    /** An installed package ends the install of the APK it came from, or of one whose package could not be read (abnormal). */
    void onPackageAdded(String packageName) {
        // Using the iterator's remove allows removing tasks during the loop. A task whose package
        // could not be read is closed by the first install of any package.
        for (Iterator<Task> it = installing.iterator(); it.hasNext(); ) {
            Task task = it.next();
            if (packageName.equals(task.packageName)) {
                report(task.finishInstallUrls, new FinishInstallUrlsCallback(this));
                it.remove();
            } else if (task.packageName == null) {
                report(task.finishInstallUrls, new FinishInstallUrlsAbnormalCallback(this));
                it.remove();
            }
        }
        stopIfIdle();
    }

    void stopIfIdle() {
        // A failed download with an install still pending keeps the service alive until that
        // install arrives.
        if (running == 0 && installing.isEmpty()) {
            stopSelf();
        }
    }

    /**
     * One download, from notification through install. The start command's startId is reused as
     * the notification id, so concurrent downloads get separate notifications.
     */
    class Task implements DownloadListener {
        final int id;
        final NotificationCompat.Builder builder;
        final ArrayList<String> finishDownloadUrls;
        final ArrayList<String> startInstallUrls;
        final ArrayList<String> finishInstallUrls;
        /**
         * Set in onFinish from the downloaded archive; null when the archive could not be parsed.
         */
        String packageName;

        Task(int id, Intent intent) {
            this.id = id;
            finishDownloadUrls = intent.getStringArrayListExtra("finishDownloadUrls");
            startInstallUrls = intent.getStringArrayListExtra("startInstallUrls");
            finishInstallUrls = intent.getStringArrayListExtra("finishInstallUrls");
            builder = new NotificationCompat.Builder(DownGGUtils.this, CHANNEL)
                    .setSmallIcon(android.R.drawable.stat_sys_download)
                    .setContentTitle(intent.getStringExtra("teile"))
                    .setContentText(intent.getStringExtra("descrption"))
                    .setProgress(100, 0, false)
                    .setOngoing(true);
            manager().notify(id, builder.build());
        }

        @Override
        public void onProgress(int percent) {
            manager().notify(id, builder.setProgress(100, percent, false).build());
        }

        @Override
        public void onFinish(File file) {
            // Decremented before the task joins installing, so the service stays up through the
            // install even with no download running.
            running--;
            manager().notify(id, builder.setSmallIcon(android.R.drawable.stat_sys_download_done)
                    .setProgress(0, 0, false).setOngoing(false).build());
            report(finishDownloadUrls, new FinishDownloadUrlsCallback(this));
            // Reads the package name from the APK file itself, so the later install broadcast can
            // be matched to this task.
            PackageInfo info = getPackageManager().getPackageArchiveInfo(file.getPath(), 0);
            packageName = info == null ? null : info.packageName;
            installing.add(this);
            report(startInstallUrls, new StartInstallUrlsCallback(this));
            Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(DownGGUtils.this, getPackageName() + ".fileprovider", file)
                    : Uri.fromFile(file);
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(uri, "application/vnd.android.package-archive");
            // NEW_TASK is needed to start an activity from a Service context. The read grant lets
            // the installer open the content URI.
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(install);
        }

        @Override
        public void onFail() {
            running--;
            // Ends the notification as failed. The task never joins installing, so only running
            // must drop for the service to stop.
            manager().notify(id, builder.setContentText("下载失败").setProgress(0, 0, false).setOngoing(false).build());
            stopIfIdle();
        }
    }
}
