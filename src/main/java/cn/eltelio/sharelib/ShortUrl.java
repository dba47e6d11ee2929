/*
 * Asks the share server for short links in one blocking POST made on the caller's thread. The
 * result array or the error comes back through the callback.
 */
package cn.eltelio.sharelib;

import java.net.URLEncoder;
import java.util.ArrayList;

/** The share server's short links. */
public class ShortUrl {

    /** Asks short links for longUrls, on the calling thread. */
    public static void shorten(ArrayList<String> longUrls, RequestCallback<ShortUrlResult[], String> callback) {
        try {
            // All URLs go as one form field holding a URL-encoded JSON array.
            String form = "urls=" + URLEncoder.encode(ParamsUtils.GSON.toJson(longUrls), "UTF-8");
            callback.onSuccess(ParamsUtils.GSON.fromJson(ParamsUtils.call("share/short", form), ShortUrlResult[].class));
        } catch (RequestError e) {
            callback.onError(e, e.getMessage());
        } catch (Exception e) {
            // Failures without a server code are reported as code -1, with the exception's text as
            // both message and extra.
            callback.onError(new RequestError(-1, e.toString()), e.toString());
        }
    }
}
