/*
 * Serves video endpoints from an in-memory catalog that register loads, so register must run
 * before any route is hit. list pages a category by showtime bounds. relate returns up to ten
 * other videos from the category holding the given id. shorten checks a token, then keeps one
 * base-36 code per url. report records each request's parameters, which reports copies out.
 * publish puts a video at the front of a category so the next refresh returns it.
 */
package stubserver;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stub server's endpoints for the video feed hosts of com.qihoo360.videosdk: /video/list and
 * /sdkv2/list page the catalog of category c (data/video_list.json), newest first;
 * /hotrizon/channel and /sdkv2/place list the pager's channels (data/video_channels.json);
 * /relate gives a video's related ones; /service/shorturl makes short links that /surl resolves;
 * /srv/c and /360reader/disp.gif take reports.
 */
public class VideoApi {
    static class Video {
        String id;
        String title;
        int duration;
        long showtime;
    }

    /** Each category's videos, newest first; duration in s, showtime in ms. */
    private static Map<String, List<Video>> catalog;
    private static int published;
    private static final Map<String, String> shortUrls = new HashMap<>();
    private static final List<Map<String, String>> reports = new ArrayList<>();

    static void register(StubServer server) throws IOException {
        catalog = StubServer.GSON.fromJson(StubServer.data("video_list.json"),
                new TypeToken<Map<String, List<Video>>>() { }.getType());
        server.route("/video/list", VideoApi::list);
        server.route("/sdkv2/list", VideoApi::list);
        server.route("/hotrizon/channel", request -> "{\"errno\":0,\"data\":" + StubServer.data("video_channels.json") + "}");
        server.route("/sdkv2/place", request -> "{\"errno\":0,\"data\":" + StubServer.data("video_channels.json") + "}");
        server.route("/relate", VideoApi::relate);
        server.route("/service/shorturl", VideoApi::shorten);
        server.route("/surl", request -> shortUrls.getOrDefault(request.param("k"), "{\"errno\":1}"));
        server.route("/srv/c", VideoApi::report);
        server.route("/360reader/disp.gif", VideoApi::report);
    }

    /** The videos of the same category as the one at url (http://v.sj.360.cn/video/<id>), newest first. */
    static synchronized Object relate(StubServer.Request request) {
        String id = request.param("url").substring(request.param("url").lastIndexOf('/') + 1);
        for (List<Video> videos : catalog.values()) {
            if (videos.stream().anyMatch(video -> video.id.equals(id))) {
                List<Video> others = new ArrayList<>();
                for (Video video : videos) {
                    if (!video.id.equals(id) && others.size() < 10) {
                        others.add(video);
                    }
                }
                return reply(others);
            }
        }
        return reply(Collections.emptyList());
    }

    /** Checks the token (seconds|md5(salt + seconds + url)) and gives the url a short link; one link per url. */
    static synchronized Object shorten(StubServer.Request request) throws Exception {
        String url = request.param("url");
        String[] token = request.param("token").split("\\|");
        if (token.length != 2 || !token[1].equals(AppApi.md5("<SHORTURL_TOKEN_SALT>" + token[0] + url))) {
            return "{\"errno\":1,\"msg\":\"bad token\"}";
        }
        String code = null;
        for (Map.Entry<String, String> entry : shortUrls.entrySet()) {
            if (entry.getValue().equals(url)) {
                code = entry.getKey();
            }
        }
        if (code == null) {
            code = Integer.toString(shortUrls.size() + 1000, 36);
            shortUrls.put(code, url);
        }
        return reply(Collections.singletonMap("url", "http://m.look.360.cn/surl?k=" + code));
    }

    static synchronized Object report(StubServer.Request request) {
        reports.add(request.params);
        return "";
    }

    /** The reports received so far, each as its parameters. */
    public static synchronized List<Map<String, String>> reports() {
        return new ArrayList<>(reports);
    }

    private static Map<String, Object> reply(Object data) {
        Map<String, Object> reply = new HashMap<>();
        reply.put("errno", 0);
        reply.put("data", data);
        return reply;
    }

    /**
     * Up to n videos, newest first: newer than newest_showtime (a refresh) and older than
     * oldest_showtime (the next page) where those are above 0.
     */
    static synchronized Object list(StubServer.Request request) {
        int n = request.intParam("n", 10);
        long newest = time(request, "newest_showtime");
        long oldest = time(request, "oldest_showtime");
        List<Video> page = new ArrayList<>();
        for (Video video : catalog.getOrDefault(request.param("c"), Collections.emptyList())) {
            if (page.size() < n && (newest <= 0 || video.showtime > newest) && (oldest <= 0 || video.showtime < oldest)) {
                page.add(video);
            }
        }
        return reply(page);
    }

    /** A new video goes out in category c, newer than any before it. */
    public static synchronized void publish(String c, String title, int duration) {
        List<Video> videos = catalog.computeIfAbsent(c, k -> new ArrayList<>());
        Video video = new Video();
        video.id = "new" + (++published);
        video.title = title;
        video.duration = duration;
        video.showtime = Math.max(System.currentTimeMillis(), videos.isEmpty() ? 0 : videos.get(0).showtime + 1);
        videos.add(0, video);
    }

    private static long time(StubServer.Request request, String name) {
        try {
            return Long.parseLong(request.param(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
