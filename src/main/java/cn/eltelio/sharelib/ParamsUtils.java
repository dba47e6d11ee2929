/*
 * Talks to the share server and builds the fields that its pages are sent. Every request address
 * passes through url, which can send it to a server named in a system property. call makes one
 * blocking request and unwraps the {code, message, data} answer. requestShareList runs call for
 * the share list on a new thread and, through load, hands the outcome back on the main thread.
 * getPageParams and toFormJson build the app and device fields as form-encoded JSON.
 */
package cn.eltelio.sharelib;

import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/** The share server: its address, its requests and the parameters pages are sent. */
public class ParamsUtils {

    /**
     * Base of every request path: call puts it in front of path and then routes the result through
     * url.
     */
    static final String HOST = "http://share.eltelio.cn/";
    /**
     * One shared Gson instance, also used by ShortUrl and ShareInfoFetcher to map answers onto
     * classes.
     */
    static final Gson GSON = new Gson();

    /** The url, sent to the server setting (system property mzqk.server) when set, path and query kept. */
    public static String url(String url) {
        // The setting is joined straight to the path with no separator, so it needs its own
        // trailing slash.
        String server = System.getProperty("mzqk.server");
        if (TextUtils.isEmpty(server) || url == null) {
            return url;
        }
        // Finds the first slash after the scheme's "//", the one that starts the path. For an
        // address with path a/b and query q, the result is the setting followed by a/b?q. With no
        // slash after the host, the setting alone is returned.
        int slash = url.indexOf('/', url.indexOf("//") + 2);
        return server + (slash < 0 ? "" : url.substring(slash + 1));
    }

    /**
     * Asks the share server; the answer is {code, message, data}. GET, or POST of form when given.
     * Returns data, throws RequestError for a code other than 0.
     */
    static JsonElement call(String path, String form) throws IOException, RequestError {
        // Connecting and reading each time out after 10 seconds, and a timeout reaches the caller
        // as an IOException.
        HttpURLConnection conn = (HttpURLConnection) new URL(url(HOST + path)).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        try {
            // A non-null form turns the request into a POST, while null leaves it a GET.
            if (form != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                conn.getOutputStream().write(form.getBytes("UTF-8"));
            }
            // An HTTP error status makes getInputStream throw an IOException, so only a successful
            // answer gets parsed here.
            try (Reader in = new InputStreamReader(conn.getInputStream(), "UTF-8")) {
                JsonObject answer = JsonParser.parseReader(in).getAsJsonObject();
                // A code other than 0 is thrown as a RequestError that carries the code and the
                // message, which keeps it apart from transport failures, still thrown as
                // IOException.
                if (answer.get("code").getAsInt() != 0) {
                    throw new RequestError(answer.get("code").getAsInt(), answer.get("message").getAsString());
                }
                return answer.get("data");
            }
        } finally {
            // Runs on every path, a thrown RequestError included, so the connection is always
            // released.
            conn.disconnect();
        }
    }

    /** Fetches page (0 first) of the share list; the answer comes on request's main thread. */
    public static void requestShareList(final int page, final ListRequest<ListResponse> request) {
        // The Handler uses the main looper of request's context, so every callback runs on the
        // main thread while the network call runs on the new thread.
        final Handler main = new Handler(request.context.getMainLooper());
        new Thread(() -> {
            // load never throws: it turns every outcome into a Runnable, so exactly one of
            // onResponse, onError or onFailure runs, always followed by onFinish.
            Runnable answer = load(page, request);
            main.post(() -> {
                answer.run();
                request.onFinish();
            });
        }).start();
    }

    private static Runnable load(int page, ListRequest<ListResponse> request) {
        try {
            // The page number goes straight into the query, so page 2 asks for share/list?page=2.
            // The data element is mapped onto ListResponse.
            ListResponse response = GSON.fromJson(call("share/list?page=" + page, null), ListResponse.class);
            return () -> request.onResponse(response);
        } catch (RequestError e) {
            return () -> request.onError(e);
        } catch (Exception e) {
            return () -> request.onFailure(new RequestException(e));
        }
    }

    /** The rules page when the config names none. */
    public static String getDefaultShareContent() {
        // Also routed through url, so a server setting moves the rules page too.
        return url(HOST + "share/rule");
    }

    /** What a page is told about the app and device. */
    public static Map<String, String> getPageParams() {
        // LinkedHashMap keeps insertion order, so the JSON always lists pkg before device.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("pkg", AppConfig.context.getPackageName());
        params.put("device", Settings.Secure.getString(AppConfig.context.getContentResolver(), Settings.Secure.ANDROID_ID));
        return params;
    }

    /** The params as form-safe JSON. */
    public static String toFormJson(Map<String, String> params) throws IOException {
        // Serialises the map to JSON, then URL-encodes it for a form body: a map holding pkg=a
        // becomes %7B%22pkg%22%3A%22a%22%7D.
        return URLEncoder.encode(GSON.toJson(params), "UTF-8");
    }
}
