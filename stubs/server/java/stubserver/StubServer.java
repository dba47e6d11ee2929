/*
 * Collects every area's routes into one path-to-handler map before the HTTP server starts on a
 * free local port. Each request then has its query and urlencoded form parameters merged, with
 * form fields replacing query parameters of the same name. The exact-path handler is called and
 * its result written out. A handler exception becomes a 500 JSON answer and an unknown path a 404.
 * The content type is guessed from the answer's first bytes, falling back to JSON.
 */
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * A small working replacement of the servers the app talks to (its own server, and the outside
 * hosts that the app, the video SDK and the share library name), on a free port of 127.0.0.1.
 * Each area registers its endpoints by path; data files live in stubs/server/data. A Range request
 * (bytes=N-) is answered 206 with the rest of the answer.
 */
public class StubServer {
    /** One endpoint: answers a request with an object written out as JSON, or a String or bytes as is. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A request: its query and form parameters together. */
    public static class Request {
        public final Map<String, String> params;

        Request(Map<String, String> params) {
            this.params = params;
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    public static final Gson GSON = new Gson();

    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer server;

    public static StubServer start() throws IOException {
        StubServer stub = new StubServer();
        AppApi.register(stub);
        VideoApi.register(stub);
        ShareApi.register(stub);
        TasksApi.register(stub);
        PagesApi.register(stub);
        stub.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        stub.server.createContext("/", stub::serve);
        stub.server.start();
        return stub;
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The text of a data file under stubs/server/data. */
    public static String data(String name) throws IOException {
        return new String(bytes(name), StandardCharsets.UTF_8);
    }

    /** The bytes of a data file under stubs/server/data. */
    static byte[] bytes(String name) throws IOException {
        return Files.readAllBytes(Paths.get("stubs/server/data", name));
    }

    public static void log(String line) {
        System.out.println("[stub server] " + line);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = read(exchange.getRequestBody());
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(body, params);
        }
        // Every picture path that no route answers has the one placeholder picture.
        Handler handler = routes.getOrDefault(path, path.matches(".+\\.(png|jpg)") ? request -> bytes("picture.png") : null);
        int status = 200;
        Object answer;
        try {
            if (handler == null) {
                status = 404;
                answer = "{\"code\":404,\"message\":\"no such endpoint\"}";
            } else {
                Object result = handler.handle(new Request(params));
                answer = result instanceof String || result instanceof byte[] ? result : GSON.toJson(result);
            }
        } catch (Exception e) {
            status = 500;
            answer = "{\"code\":500,\"message\":\"" + e + "\"}";
        }
        byte[] bytes = answer instanceof byte[] ? (byte[]) answer : ((String) answer).getBytes(StandardCharsets.UTF_8);
        String guessed = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(bytes));
        exchange.getResponseHeaders().set("Content-Type", guessed == null ? "application/json; charset=utf-8" : guessed.startsWith("text/") ? guessed + "; charset=utf-8" : guessed);
        // A resumed download (Range: bytes=N-) gets the rest from byte N, as a download server sends it.
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (status == 200 && range != null && range.matches("bytes=\\d+-")) {
            int from = Math.min(Integer.parseInt(range.substring(6, range.length() - 1)), bytes.length);
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
            bytes = Arrays.copyOfRange(bytes, from, bytes.length);
            status = 206;
        }
        log(exchange.getRequestMethod() + " " + path + " " + params + " -> " + status);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void parse(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }
}
