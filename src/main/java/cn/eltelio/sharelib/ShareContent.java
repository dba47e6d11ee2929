/*
 * Holds one share-list item, filled from server JSON by field name, and decides what a share
 * sends. The URL is the short one when it is asked for and not empty, and the long one otherwise.
 * Being Serializable, an item can travel in an Intent extra, as ShareWebViewActivity receives it.
 */
package cn.eltelio.sharelib;

import android.text.TextUtils;

import java.io.Serializable;

/** One item of the share list, and what sharing it sends. */
public class ShareContent implements Serializable {
    /** 0 share, 1 web page, 2 apk, 3 share of a cropped image. */
    public int type;
    public String image;
    public String image2;
    public String image3;
    public String title;
    public int reads;
    /** Tasks left; 0 shows the task as done. */
    public int remain;
    public int shares;
    public String shortUrl;
    /** Platform codes 0-8, comma separated. */
    public String platforms;
    /** Crop of the poster: "x,y,w,h". */
    public String crop;
    public String text;
    public String url;
    public String poster;
    public String browserUrl;
    public String money;

    /** The share text. */
    public String getText() {
        return text;
    }

    /** The share URL: the short one when asked and known. */
    public String getUrl(boolean useShort) {
        // Falls back to url when shortUrl is null or empty: getUrl(true) with shortUrl "" returns
        // url.
        return useShort && hasShortUrl() ? shortUrl : url;
    }

    /** The poster to crop (type 3). */
    public String getPoster() {
        return poster;
    }

    /** The page handed to a browser app. */
    public String getBrowserUrl() {
        return browserUrl;
    }

    public String getMoney() {
        return money;
    }

    /** Shared by link, so worth a short URL. */
    public boolean isSharedByLink() {
        // Only types 0 and 3 count; web pages (1) and apks (2) are not shared by link.
        return type == 0 || type == 3;
    }

    /** Has its short URL. */
    public boolean hasShortUrl() {
        return !TextUtils.isEmpty(shortUrl);
    }
}
