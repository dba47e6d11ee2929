/*
 * Registers an HTML page at the URL path of each item in search.json, myads.json and ads.json,
 * showing its title and text, and a root page built from request parameters.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URI;

/**
 * The stub server's web pages: those that the data files link (search results, own ads and ad
 * landing pages, under /mzqk/page/), each with its item's title and text, and the page of the ad and
 * shopping service (m. and buy.bianxianmao.com, its root), built from the request.
 */
class PagesApi {
    static void register(StubServer server) throws IOException {
        for (JsonElement hit : JsonParser.parseString(StubServer.data("search.json")).getAsJsonArray()) {
            page(server, hit.getAsJsonObject(), "u", "n", "n");
        }
        for (JsonElement ad : JsonParser.parseString(StubServer.data("myads.json")).getAsJsonArray()) {
            page(server, ad.getAsJsonObject(), "u", "a", "n");
        }
        for (JsonElement ad : JsonParser.parseString(StubServer.data("ads.json")).getAsJsonArray()) {
            page(server, ad.getAsJsonObject(), "link", "desc", "text");
        }
        server.route("/", r -> html(r.param("business").isEmpty() ? "特卖商城" : "互动广告",
                "广告与购物服务的替身页面：应用 " + r.param("appKey") + "，入口 " + r.param("appEntrance")));
    }

    /** Serves the item's title and text at the path of its url field, when it has one. */
    static void page(StubServer server, JsonObject item, String url, String title, String text) {
        String link = item.get(url).getAsString();
        if (!link.isEmpty()) {
            server.route(URI.create(link).getPath(), r -> html(item.get(title).getAsString(), item.get(text).getAsString()));
        }
    }

    /** A plain page: the title as its heading, the text below. */
    static String html(String title, String text) {
        return "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + text + "</p></body></html>";
    }
}
