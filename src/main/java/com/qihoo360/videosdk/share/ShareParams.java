/*
 * A plain holder that the caller fills in; ShareUtils.share reads data.url and hands the whole
 * object to ShareDispatcher. The fields are public and have no defaults.
 */
package com.qihoo360.videosdk.share;

import android.content.Context;

/**
 * What to share where: type 0 WeChat timeline, 1 WeChat, 2 QQ, 3 QZone, 4 Weibo, 5 plain text,
 * 6 WhatsApp.
 */
public class ShareParams {
    public int type;
    public Context context;
    public Data data;

    /** The shared item: its page (url), texts and picture, and its kind (ShareUtils.isX). */
    public static class Data {
        public String url;
        public String kind;
        public String title;
        public String summary;
        public String imageUrl;
        public String category;
        public String extra;

        /**
         * String concatenation writes unset fields as "null", so this never fails on them.
         */
        public String describe() {
            return "kind=" + kind + " title=" + title + " summary=" + summary + " url=" + url
                    + " imageUrl=" + imageUrl + " category=" + category + " extra=" + extra;
        }
    }
}
