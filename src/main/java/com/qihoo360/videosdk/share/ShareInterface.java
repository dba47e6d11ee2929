/*
 * Each public method picks a target package and builds the text with text(), then send() starts
 * the activity. No method checks that the target app is installed, so a missing one makes
 * startActivity throw ActivityNotFoundException.
 */
package com.qihoo360.videosdk.share;

import android.content.Context;
import android.content.Intent;

/**
 * Hands a share to the target app with an ACTION_SEND intent: the text is the title, the
 * description and the link; the picture goes as its address.
 */
public class ShareInterface {
    private static void send(Context context, String pkg, String text, String imageUrl) {
        // FLAG_ACTIVITY_NEW_TASK lets the activity be started from a context that is not an
        // Activity.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(pkg)
                .putExtra(Intent.EXTRA_TEXT, text).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (imageUrl != null) {
            // The picture's address rides in an extra named "imageUrl", which only an app that
            // reads that extra will see.
            send.putExtra("imageUrl", imageUrl);
        }
        context.startActivity(send);
    }

    private static String text(String title, String desc, String url) {
        // A null or empty desc adds no line; e.g. title T, desc D and url U give "T\nD\nU", and a
        // null desc gives "T\nU".
        return title + (desc == null || desc.isEmpty() ? "" : "\n" + desc) + "\n" + url;
    }

    public void doShareToTimeline(Context context, String url, String imageUrl, String text) {
        // The timeline text serves as the title, and no description is added.
        send(context, "com.tencent.mm", text(text, null, url), imageUrl);
    }

    public void doShareToWechat(Context context, String url, String imageUrl, String title, String desc) {
        send(context, "com.tencent.mm", text(title, desc, url), imageUrl);
    }

    public void doShareToQQ(Context context, String url, String imageUrl, String title, String desc) {
        send(context, "com.tencent.mobileqq", text(title, desc, url), imageUrl);
    }

    public void doShareToQZone(Context context, String url, String imageUrl, String title, String desc) {
        send(context, "com.qzone", text(title, desc, url), imageUrl);
    }

    public void doShareToWeibo(Context context, String imageUrl, String text) {
        // This target gets the text as given, with no link appended.
        send(context, "com.sina.weibo", text, imageUrl);
    }

    public void doShareToWhatsapp(Context context, String url, String text) {
        // No picture is passed to this target.
        send(context, "com.whatsapp", text(text, null, url), null);
    }
}
