/*
 * Subclasses supply only buildUrl; send does the HTTP work on the calling thread and returns the
 * whole body as text.
 */
package com.qihoo360.videosdk.request;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A request to one of the SDK's servers, made of its URL.
 */
public abstract class Request {
    public abstract String buildUrl();

    /**
     * GETs the URL and returns the reply's text; an error status throws. When the server setting
     * (system property mzqk.server) is set, it takes the place of the host, path and query kept.
     * Blocks, so it runs off the main thread.
     */
    public String send() throws IOException {
        URL url = new URL(buildUrl());
        String server = System.getProperty("mzqk.server");
        if (server != null && !server.isEmpty()) {
            // getFile is the built URL's path and query, and resolving it against the server keeps
            // them while taking the server's scheme, host and port; e.g. a built URL with path /c
            // and query d=1 is sent as /c?d=1 to the server.
            url = new URL(new URL(server), url.getFile());
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
            StringBuilder text = new StringBuilder();
            for (String line; (line = reader.readLine()) != null; ) {
                // readLine strips each line end, and a newline goes back after every line, so the
                // text always ends with one.
                text.append(line).append('\n');
            }
            return text.toString();
        } finally {
            // disconnect runs even when reading throws.
            connection.disconnect();
        }
    }
}
