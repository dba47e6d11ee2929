/*
 * Exercises DownloadDialog, the screen offered when a chosen browser isn't installed. It continues
 * a partial .tmp download in AppConfig's download directory and ends with an .apk of the same
 * name. It then starts the installer, and once the package-added broadcast arrives it launches the
 * browser with the shared URL. The first test reaches the dialog through ShareInfoFetcher and a
 * ShareDialog tap; the second builds it directly against a local server.
 */
package cn.eltelio.sharelib.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.GridView;

import com.lorbetro.mzqk.TestServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import cn.eltelio.sharelib.AppConfig;
import cn.eltelio.sharelib.BrowserAlertData;
import cn.eltelio.sharelib.DataListener;
import cn.eltelio.sharelib.ResourceUtils;
import cn.eltelio.sharelib.ShareContent;
import cn.eltelio.sharelib.ShareInfoFetcher;

@RunWith(RobolectricTestRunner.class)
public class DownloadDialogTest {

    @Test
    public void missingBrowsersPartialDownloadIsResumedInstalledAndStarted() throws Exception {
        TestServer.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] loaded = {false};
        ShareInfoFetcher.fetch(activity, new DataListener() {
            public void onLoaded() {
                loaded[0] = true;
            }

            public void onFailed() {
            }
        });
        // Waits for the fetch so AppConfig's share config holds the alertData used below.
        TestServer.await(() -> loaded[0]);

        ShareContent item = new ShareContent();
        item.platforms = "1";
        item.browserUrl = "http://share.eltelio.cn/share/page?id=1";
        ShareDialog sheet = new ShareDialog(activity, AppConfig.getShareConfig().alertData);
        sheet.showShareContent(item);
        GridView grid = (GridView) sheet.findViewById(ResourceUtils.getViewId(activity, "gridView"));
        // Cell 0 is the browser cell for platform 1; tapping it while the browser is missing opens
        // the DownloadDialog.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);

        DownloadDialog dialog = (DownloadDialog) ShadowDialog.getLatestDialog();
        Button button = (Button) dialog.findViewById(ResourceUtils.getViewId(activity, "btn"));
        assertEquals("立即下载QQ浏览器", button.getText().toString());
        File part = new File(AppConfig.getDownloadDir() + "QQ浏览器.tmp");
        part.getParentFile().mkdirs();
        // A 1000-byte partial file is in place before the tap, so the download starts from a
        // resume.
        Files.write(part.toPath(), new byte[1000]);
        button.performClick();
        // peek leaves the started intent queued for getNextStartedActivity below.
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent install = shadowOf(activity).getNextStartedActivity();
        File apk = new File(install.getData().getPath());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(AppConfig.getDownloadDir() + "QQ浏览器.apk", apk.getPath());
        // The finished .apk must be exactly apkSize bytes, whatever was already in the partial
        // file.
        assertEquals(AppConfig.getShareConfig().alertData.apkSize, apk.length());
        assertEquals("立即安装QQ浏览器", button.getText().toString());
        assertEquals("100%", dialog.progressBar.percentText);

        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.tencent.mtt")));
        // Idling the main looper runs the receiver for the broadcast.
        shadowOf(activity.getMainLooper()).idle();
        Intent start = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mtt", start.getPackage());
        assertEquals(item.browserUrl, start.getDataString());
        assertFalse(dialog.isShowing());
        // A second close, after the launch has already dismissed the dialog, must not throw.
        dialog.cancel(); // closed once more after the launch closed it
    }

    @Test
    public void partialDownloadIsFetchedAgainFromAServerThatIgnoresItsRange() throws Exception {
        // answers a Range request with the whole file and 200
        HttpServer plain = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        plain.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 4096);
            exchange.getResponseBody().write(new byte[4096]);
            exchange.close();
        });
        plain.start();
        System.setProperty("mzqk.server", "http://127.0.0.1:" + plain.getAddress().getPort() + "/");
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            AppConfig.init(activity);
            BrowserAlertData data = new BrowserAlertData();
            data.appName = "QQ浏览器";
            data.apkSize = 4096;
            data.downloadUrl = "http://dl.eltelio.cn/share/apk?name=com.tencent.mtt";
            DownloadDialog dialog = new DownloadDialog(activity, data, "");
            dialog.show();
            File part = new File(AppConfig.getDownloadDir() + "QQ浏览器.tmp");
            part.getParentFile().mkdirs();
            Files.write(part.toPath(), new byte[1000]);
            dialog.button.performClick();
            TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            // Appending the 200 body to the 1000-byte part would give 5096 bytes. A length of 4096
            // shows the part was dropped and the file fetched again.
            assertEquals(4096, new File(AppConfig.getDownloadDir() + "QQ浏览器.apk").length());
        } finally {
            // Stops the local server at once and restarts TestServer, so later tests run against
            // TestServer again.
            plain.stop(0);
            TestServer.start();
        }
    }
}
