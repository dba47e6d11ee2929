package cn.eltelio.sharelib;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One item of the share list, and what sharing it sends. */
public class ShareContent implements Serializable {
    /** 0 share, 1 web page, 2 apk, 3 share of a cropped image. */
    public int type;
    @SerializedName("image") public String b;
    @SerializedName("image2") public String c;
    @SerializedName("image3") public String d;
    public String title;
    @SerializedName("reads") public int f;
    /** Tasks left; 0 shows the task as done. */
    @SerializedName("remain") public int g;
    @SerializedName("shares") public int h;
    @SerializedName("shortUrl") public String i;
    /** Platform codes 0-8, comma separated. */
    @SerializedName("platforms") public String j;
    /** Crop of the poster: "x,y,w,h". */
    @SerializedName("crop") public String k;
    public String text;
    public String url;
    public String poster;
    public String browserUrl;
    public String money;

    /** The share text. */
    public String a() {
        return text;
    }

    /** The share URL: the short one when asked and known. */
    public String getUrl(boolean useShort) {
        return useShort && f() ? i : url;
    }

    /** The poster to crop (type 3). */
    public String b() {
        return poster;
    }

    /** The page handed to a browser app. */
    public String c() {
        return browserUrl;
    }

    public String d() {
        return money;
    }

    /** Shared by link, so worth a short URL. */
    public boolean e() {
        return type == 0 || type == 3;
    }

    /** Has its short URL. */
    public boolean f() {
        return !TextUtils.isEmpty(i);
    }
}
