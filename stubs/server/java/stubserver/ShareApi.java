/*
 * Registers the share endpoints, which answer {code, message, data} maps built by answer and ok
 * and re-read share_info.json and share_list.json on every request. Short links live in two
 * in-memory maps shared by shorten and resolve, both synchronized so that a code and its URL are
 * stored together. Codes count up in base 36 from 1296, so the first one is "100". An unknown page
 * id or apk name throws, which the server turns into a 500 answer.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stub server's endpoints for the share library's server (cn.eltelio.sharelib). Answers are
 * {code, message, data}: the share config (share_info.json), the share list by page
 * (share_list.json), short links made and kept in memory and resolved, the offered apk, the rules
 * page and the items' pages.
 */
class ShareApi {
    private static final Map<String, String> codeOfLong = new HashMap<>();
    private static final Map<String, String> longOfCode = new HashMap<>();

    static void register(StubServer server) {
        server.route("/share/info", request -> ok(info()));
        server.route("/share/list", ShareApi::list);
        server.route("/share/short", request -> shorten(server, request));
        server.route("/share/s", ShareApi::resolve);
        server.route("/share/apk", ShareApi::apk);
        server.route("/share/rule", request -> PagesApi.html(info().get("ruleTitle").getAsString(), info().get("shareText").getAsString()));
        server.route("/share/page", ShareApi::page);
    }

    static Map<String, Object> answer(int code, String message, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("message", message);
        answer.put("data", data);
        return answer;
    }

    static Map<String, Object> ok(Object data) {
        return answer(0, "ok", data);
    }

    private static JsonObject info() throws Exception {
        return StubServer.GSON.fromJson(StubServer.data("share_info.json"), JsonObject.class);
    }

    /** Page "page" (0 first) of pageSize items, with the page count. */
    private static Object list(StubServer.Request request) throws Exception {
        JsonObject all = StubServer.GSON.fromJson(StubServer.data("share_list.json"), JsonObject.class);
        JsonArray items = all.getAsJsonArray("items");
        int size = all.get("pageSize").getAsInt();
        int page = request.intParam("page", -1);
        if (page < 0) {
            return answer(400, "bad page", null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("items", AppApi.slice(items, page * size, size));
        data.put("unit", all.get("unit").getAsString());
        data.put("showGold", all.get("showGold").getAsBoolean());
        data.put("page", page);
        data.put("pages", (items.size() + size - 1) / size);
        return ok(data);
    }

    /** One short link per long URL (the same long URL keeps its link), for the JSON array "urls". */
    private static synchronized Object shorten(StubServer server, StubServer.Request request) {
        String[] urls = StubServer.GSON.fromJson(request.param("urls"), String[].class);
        if (urls == null || urls.length == 0) {
            return answer(400, "no urls", null);
        }
        List<Map<String, String>> results = new ArrayList<>();
        for (String url : urls) {
            String code = codeOfLong.computeIfAbsent(url, u -> Integer.toString(1296 + codeOfLong.size(), 36));
            longOfCode.put(code, url);
            Map<String, String> result = new LinkedHashMap<>();
            result.put("short", server.url() + "share/s?c=" + code);
            result.put("long", url);
            results.add(result);
        }
        return ok(results);
    }

    private static synchronized Object resolve(StubServer.Request request) {
        String url = longOfCode.get(request.param("c"));
        return url == null ? answer(404, "no such link", null) : ok(Collections.singletonMap("long", url));
    }

    /** The page of the item whose url has this id; a POST's form field data names the app that opened it. */
    private static Object page(StubServer.Request request) throws Exception {
        for (JsonElement item : StubServer.GSON.fromJson(StubServer.data("share_list.json"), JsonObject.class).getAsJsonArray("items")) {
            JsonObject o = item.getAsJsonObject();
            if (o.get("url").getAsString().endsWith("/share/page?id=" + request.param("id"))) {
                JsonObject data = StubServer.GSON.fromJson(request.param("data"), JsonObject.class);
                return PagesApi.html(o.get("title").getAsString(), (o.has("text") ? o.get("text").getAsString() : "")
                        + (data == null ? "" : "（" + data.get("pkg").getAsString() + " 打开）"));
            }
        }
        throw new IllegalArgumentException("no page " + request.param("id"));
    }

    /** The apk of the offered app: apkSize bytes, for its package name. */
    private static Object apk(StubServer.Request request) throws Exception {
        JsonObject alert = info().getAsJsonObject("alert");
        if (!alert.get("packageName").getAsString().equals(request.param("name"))) {
            throw new IllegalArgumentException("no apk " + request.param("name"));
        }
        return String.join("", Collections.nCopies(alert.get("apkSize").getAsInt(), "0"));
    }
}
