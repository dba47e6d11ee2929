/*
 * Builds the short-URL request for one long URL and attaches a token made from the current epoch
 * second and that URL. The token is computed again on each buildUrl call, so two calls a second
 * apart give different URLs.
 */
package com.qihoo360.videosdk.request.impl;

import com.qihoo360.videosdk.VideoSDK;
import com.qihoo360.videosdk.request.Request;
import com.qihoo360.videosdk.util.ChannelIdUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ShortUrlRequest extends Request {
    public final String longUrl;

    public ShortUrlRequest(String url) {
        longUrl = url;
    }

    @Override
    public String buildUrl() {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append("http://m.look.360.cn/service/shorturl");
        urlBuilder.append("?uid=" + VideoSDK.getMid());
        urlBuilder.append("&sign=" + VideoSDK.getSign());
        urlBuilder.append("&news_sdk_version=" + VideoSDK.getNewsSdkVersion());
        urlBuilder.append("&sdkv=3");
        try {
            urlBuilder.append("&url=" + URLEncoder.encode(longUrl, "UTF-8"));
        } catch (UnsupportedEncodingException ignore) {
        }
        try {
            // token = seconds|hash(salt + seconds + url)
            String currentTime = System.currentTimeMillis() / 1000 + "";
            // The hash is taken over the raw longUrl, not the encoded form sent in the url
            // parameter, so the two only match once that parameter is decoded.
            String token = ChannelIdUtils.hash("<SHORTURL_TOKEN_SALT>" + currentTime + longUrl);
            token = currentTime + "|" + token;
            // Encoding turns the separator into %7C, for example "1000|abc" becomes "1000%7Cabc".
            token = URLEncoder.encode(token, "UTF-8");
            urlBuilder.append("&token=" + token);
        } catch (UnsupportedEncodingException ignore) {
        }
        urlBuilder.append("&f=json");
        return urlBuilder.toString();
    }
}
