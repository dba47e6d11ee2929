package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The task screens' endpoints: the APK files that the download lists, own ads and update name
 * (/mzqk/apk/...), the download and install tracking URLs (/ad/track?e=event&id=ad), and the credits
 * mall (/mzqk/money/duiba gives a signed-in user's mall address, /mzqk/duiba/mall its page).
 */
public class TasksApi {
    /** How often each "event:id" was tracked, and each ad ("expose:id", "click:id") reported. */
    private static final Map<String, Integer> tracked = new LinkedHashMap<>();

    static void register(StubServer server) throws IOException {
        for (JsonElement app : JsonParser.parseString(StubServer.data("apps.json")).getAsJsonArray()) {
            apk(server, app.getAsJsonObject().get("url").getAsString());
        }
        for (JsonElement ad : JsonParser.parseString(StubServer.data("myads.json")).getAsJsonArray()) {
            apk(server, ad.getAsJsonObject().get("w").getAsString());
        }
        apk(server, StubServer.GSON.fromJson(StubServer.data("update.json"), JsonObject.class).get("url").getAsString());
        server.route("/ad/track", r -> track(r.param("e") + ":" + r.param("id")));
        server.route("/mzqk/duiba/mall", r -> r.param("sign").equals(AppApi.md5(r.param("uid") + r.param("credits")))
                ? "<html><body><h1>积分商城</h1><p>我的积分：" + r.param("credits") + "</p></body></html>"
                : "<html><body>签名错误</body></html>");
    }

    static Object track(String key) {
        synchronized (tracked) {
            tracked.merge(key, 1, Integer::sum);
            return AppApi.ok(AppApi.one("count", tracked.get(key)));
        }
    }

    /** How often key was tracked or reported so far. */
    public static int count(String key) {
        synchronized (tracked) {
            return tracked.getOrDefault(key, 0);
        }
    }

    /** Serves an APK-ish file (a zip header and the app's file name) at the path of url. */
    static void apk(StubServer server, String url) {
        if (!url.isEmpty()) {
            String name = url.substring(url.lastIndexOf('/') + 1);
            server.route(URI.create(url).getPath(), r -> "PK\u0003\u0004" + name + " (stub APK)");
        }
    }

    /** The signed-in user's mall address (AppApi routes /mzqk/money/duiba here): credits are the balance, signed with the user. */
    static Object duiba(String sso, int credits) throws Exception {
        String uid = AppApi.md5(sso);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("url", "https://api.lorbetro.com/mzqk/duiba/mall?uid=" + uid + "&credits=" + credits + "&sign=" + AppApi.md5(uid + credits));
        data.put("count", credits);
        return AppApi.ok(data);
    }
}
