/*
 * Gson maps the answer's "short" and "long" keys, which are Java keywords, onto these fields.
 */
package cn.eltelio.sharelib;

import com.google.gson.annotations.SerializedName;

public class ShortUrlResult {
    @SerializedName("short") public String shortUrl;
    @SerializedName("long") public String longUrl;
}
