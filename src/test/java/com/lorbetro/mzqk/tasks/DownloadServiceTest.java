package com.lorbetro.mzqk.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.lorbetro.mzqk.TestServer;
import com.lorbetro.mzqk.uctils.DownGGUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import stubserver.TasksApi;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent download(String url, String id) {
        Intent intent = new Intent(app, DownGGUtils.class);
        intent.putExtra("downloadurl", url);
        intent.putExtra("teile", "天气助手");
        intent.putExtra("descrption", "出门先看天气");
        for (String stage : new String[]{"startDownload", "finishDownload", "startInstall", "finishInstall"}) {
            intent.putStringArrayListExtra(stage + "Urls", new ArrayList<>(Arrays.asList("http://track.example.com/ad/track?e=" + stage + "&id=" + id)));
        }
        return intent;
    }

    private static int tracked(String stage, String id) {
        return TasksApi.count(stage + ":" + id);
    }

    private Notification notification() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
    }

    @Test
    public void fetchesTheApkUnderItsNotificationReportsEachStageAndHandsItToTheInstaller() throws Exception {
        TestServer.start();
        Robolectric.buildService(DownGGUtils.class, download("https://api.lorbetro.com/mzqk/apk/weather.apk", "7")).create().startCommand(0, 1);
        assertEquals("天气助手", notification().extras.getString(Notification.EXTRA_TITLE));
        assertEquals("出门先看天气", notification().extras.getString(Notification.EXTRA_TEXT));

        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "weather.apk");
        assertTrue(new String(Files.readAllBytes(apk.toPath()), "UTF-8").startsWith("PK\u0003\u0004weather.apk"));
        TestServer.await(() -> tracked("startDownload", "7") == 1 && tracked("finishDownload", "7") == 1 && tracked("startInstall", "7") == 1);
        assertEquals(0, tracked("finishInstall", "7"));

        // The stub APK's package cannot be read, so the next installed package ends its install.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.weather")));
        TestServer.await(() -> tracked("finishInstall", "7") == 1);
    }

    @Test
    public void aFailedDownloadSaysSoAndReportsOnlyItsStart() throws Exception {
        TestServer.start();
        Robolectric.buildService(DownGGUtils.class, download("https://api.lorbetro.com/mzqk/apk/gone.apk", "8")).create().startCommand(0, 1);
        TestServer.await(() -> "下载失败".equals(notification().extras.getString(Notification.EXTRA_TEXT)));
        assertNull(shadowOf(app).getNextStartedActivity());
        TestServer.await(() -> tracked("startDownload", "8") == 1);
        assertEquals(0, tracked("finishDownload", "8") + tracked("startInstall", "8"));
    }
}
