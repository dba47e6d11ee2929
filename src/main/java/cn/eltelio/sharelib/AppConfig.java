/*
 * Holds the share library's shared state in static fields: the application context, the current
 * share config, and a preferences wrapper. The other classes read these directly. The context must
 * be set before getDownloadDir, the preferences or the image cache are used, since all of them go
 * through it.
 */
package cn.eltelio.sharelib;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.google.gson.annotations.SerializedName;

import java.io.File;

/**
 * The share library's settings: the host's context (init, or the first share info fetch), the
 * share config the server sends, and the flags kept in preferences.
 */
public class AppConfig {

    /**
     * Holds the application context, not the one passed to init, so it lives as long as the app.
     */
    static Context context;
    /**
     * Starts as an empty Config, so getShareConfig does not return null before a fetch.
     */
    private static Config config = new Config();
    public static final Prefs prefs = new Prefs();

    public static void init(Context context) {
        AppConfig.context = context.getApplicationContext();
    }

    /** The share config: defaults until the server's is fetched. */
    public static Config getShareConfig() {
        return config;
    }

    /**
     * Package-private: only code in this package replaces the config.
     */
    static void set(Config config) {
        AppConfig.config = config;
    }

    public static boolean isExternalStorage() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Where apks are downloaded, ending with a separator. */
    public static String getDownloadDir() {
        // For example, with storage mounted this is the app's external Downloads directory;
        // without it, files/download inside the app's own storage.
        File dir = isExternalStorage() ? context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) : new File(context.getFilesDir(), "download");
        return dir.getPath() + File.separator;
    }

    public static class Config {
        /** The browser to download when sharing through one that is missing. */
        @SerializedName("alert") public BrowserAlertData alertData;
        /** WeChat, Weibo, copy and more share the short URL. */
        public boolean shortLink;
        /** QQ and QZone share the short URL. */
        public boolean shortLinkQQ;
        /** QZone is not offered through QQ. */
        public boolean noQzoneByQQ;
        public String iconUrl;
        public String ruleTitle;
        /** The rules page. */
        public String shareContent;
        public String shareText;
    }

    public static class Prefs {
        private SharedPreferences store() {
            // Each call opens the "sharelib" preferences file, private to the app.
            return context.getSharedPreferences("sharelib", Context.MODE_PRIVATE);
        }

        public boolean get(String key, boolean def) {
            return store().getBoolean(key, def);
        }

        public String get(String key, String def) {
            return store().getString(key, def);
        }

        public void put(String key, boolean value) {
            // apply writes in the background, while a get right after it already sees the new
            // value.
            store().edit().putBoolean(key, value).apply();
        }

        public void put(String key, String value) {
            store().edit().putString(key, value).apply();
        }
    }
}
