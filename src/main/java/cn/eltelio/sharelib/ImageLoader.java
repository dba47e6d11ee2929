/*
 * A singleton that loads images over HTTP into a file cache. displayImage tags the view with its
 * URL and hands the fetch to a pool of three threads; download fills the cache; a main-thread post
 * then decodes the cached file into the view. getCachePath maps each URL to a fixed file name, so
 * a URL already on disk is not fetched again.
 */
package cn.eltelio.sharelib;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Images fetched into a file cache, keyed by URL. */
public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();
    /**
     * At most three fetches run at once; further ones wait in the pool's queue.
     */
    private final ExecutorService workers = Executors.newFixedThreadPool(3);

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /** Shows the image at url in view once fetched, unless the view was given another url meanwhile. */
    public void displayImage(final String url, final ImageView view) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The tag marks the view's latest URL, so a recycled view shows only the image last asked
        // for.
        view.setTag(url);
        workers.execute(() -> {
            if (download(url)) {
                // Views may only be changed on the main thread.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (url.equals(view.getTag())) {
                        view.setImageBitmap(BitmapFactory.decodeFile(getCachePath(url)));
                    }
                });
            }
        });
    }

    /** Fetches url into the cache unless it is there; whether it is there now. */
    public boolean download(String url) {
        File file = new File(getCachePath(url));
        if (!file.exists()) {
            // Bytes go to a ".part" file first and are renamed once complete, so a half-written
            // download is never found under the cache name.
            File part = new File(file.getPath() + ".part");
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(ParamsUtils.url(url)).openConnection();
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    conn.disconnect();
                }
                part.renameTo(file);
            } catch (IOException e) {
                Logger.info("image " + url + ": " + e);
            }
        }
        // True both when the file was cached already and when it was fetched now; false after a
        // failed fetch.
        return file.exists();
    }

    /** The cache file of a url (or of any key). */
    public String getCachePath(String key) {
        // The external cache is preferred; getExternalCacheDir gives null when that storage is
        // unavailable.
        File dir = AppConfig.context.getExternalCacheDir();
        if (dir == null) {
            dir = AppConfig.context.getCacheDir();
        }
        // A name-based UUID of the key's bytes, so the same key always maps to the same file. A
        // null key is hashed as the text "null".
        return new File(dir, UUID.nameUUIDFromBytes(String.valueOf(key).getBytes()).toString()).getPath();
    }
}
