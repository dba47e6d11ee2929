/*
 * Sends GET requests through one shared OkHttp client whose interceptor passes every outgoing URL
 * through route before the request proceeds. route takes scheme, host and port from the
 * mzqk.server system property when it is set and parses, and keeps path and query. RetroFactory
 * builds on the same client, so its calls are redirected too. The public route(String) applies the
 * same mapping to URLs loaded outside the client.
 */
package com.lorbetro.mzqk.net;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's HTTP client. Every request it sends goes to the server the setting names (system
 * property mzqk.server, read per request; path and query kept), or to its own host while none is set.
 */
public class Httpget {
    static final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            return chain.proceed(request.newBuilder().url(route(request.url())).build());
        }
    }).build();

    /**
     * Only builds the Call; nothing is sent until the caller enqueues or executes it. A string
     * OkHttp cannot parse makes Request.Builder.url throw IllegalArgumentException.
     */
    public static Call executeGet(String url) {
        return client.newCall(new Request.Builder().url(url).build());
    }

    /** Where a request for url goes (for pages opened outside this client, e.g. in a WebView). */
    public static String route(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        // A string HttpUrl cannot parse is returned unchanged rather than failing.
        return parsed == null ? url : route(parsed).toString();
    }

    static HttpUrl route(HttpUrl url) {
        String server = System.getProperty("mzqk.server");
        HttpUrl to = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        return to == null ? url : url.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
    }
}
