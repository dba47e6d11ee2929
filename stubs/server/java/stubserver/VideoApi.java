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
 * /hotrizon/channel lists the pager's channels (data/video_channels.json).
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

    static void register(StubServer server) throws IOException {
        catalog = StubServer.GSON.fromJson(StubServer.data("video_list.json"),
                new TypeToken<Map<String, List<Video>>>() { }.getType());
        server.route("/video/list", VideoApi::list);
        server.route("/sdkv2/list", VideoApi::list);
        server.route("/hotrizon/channel", request -> reply(StubServer.GSON.fromJson(StubServer.data("video_channels.json"), List.class)));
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
