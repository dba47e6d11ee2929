/*
 * Builds share intents for the social apps named by its constants and starts them through
 * AppUtils. Most public methods funnel into send, which aims the intent at a component or a
 * package and attaches text and, when given, a local image file. Link shares first build their
 * body with join. fetched swaps an image URL for a cached local copy, and the share falls back to
 * text only when no copy exists. Multi-image Moments posts, clipboard copy and the chooser build
 * their own intents.
 */
package cn.eltelio.sharelib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;

/** The share intents of each platform. Images are local files, or URLs sent when already fetched. */
public class ShareIntents {

    /**
     * Component targets are written "package/.Class"; unflattenFromString fills in the leading dot
     * with the package name.
     */
    static final String MOMENTS = "com.tencent.mm/.ui.tools.ShareToTimeLineUI";
    static final String WECHAT = "com.tencent.mm/.ui.tools.ShareImgUI";
    static final String QQ = "com.tencent.mobileqq/.activity.JumpActivity";
    /**
     * Bare package names: send only limits the intent to that package, and the package picks its
     * own activity.
     */
    static final String QZONE = "com.qzone";
    static final String WEIBO = "com.sina.weibo";

    /** Sends to a component ("package/class") or a package; "Kdescription" is the Moments caption. */
    private static void send(Context context, String target, String subject, String text, String file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // A slash means a full component, and anything else is taken as a package.
        if (target.contains("/")) {
            intent.setComponent(ComponentName.unflattenFromString(target));
        } else {
            intent.setPackage(target);
        }
        intent.setType(file == null ? "text/plain" : "image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra("Kdescription", text);
        if (file != null) {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(file)));
        }
        AppUtils.startActivity(context, intent);
    }

    private static String fetched(String imageUrl) {
        // A file is attached only if it already exists at the cache path. Otherwise null makes
        // send post text only, and nothing is downloaded here.
        String path = ImageLoader.getInstance().getCachePath(imageUrl);
        return new File(path).exists() ? path : null;
    }

    /** QZone's own app, else QQ. */
    private static String qzone(Context context) {
        // Falls back to the QQ component when the QZone package is not installed.
        return AppUtils.isAppInstalled(context, QZONE) ? QZONE : QQ;
    }

    private static String join(String desc, String text, String url) {
        // Joins the parts with line breaks: desc "D", text "T" and url "U" give "D\nT\nU", while
        // an empty or null desc drops its line and gives "T\nU".
        return (TextUtils.isEmpty(desc) ? "" : desc + "\n") + text + "\n" + url;
    }

    /** WeChat Moments: text and the image. */
    public static void shareToMoments(Activity activity, String text, String imageUrl) {
        send(activity, MOMENTS, null, text, fetched(imageUrl));
    }

    /** WeChat Moments: text and images. */
    public static void shareImagesToMoments(Activity activity, String text, ArrayList<Uri> images) {
        // Built here because send attaches a single file only. All images go as a list in
        // EXTRA_STREAM, and the text goes only in the caption extra.
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setComponent(ComponentName.unflattenFromString(MOMENTS));
        intent.setType("image/*");
        intent.putExtra("Kdescription", text);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, images);
        AppUtils.startActivity(activity, intent);
    }

    /** WeChat friend: text. */
    public static void shareToWechat(Activity activity, String text) {
        send(activity, WECHAT, null, text, null);
    }

    /** WeChat friend: an image file. */
    public static void shareImageToWechat(Activity activity, String path) {
        send(activity, WECHAT, null, null, path);
    }

    /** QQ friend. */
    public static void shareToQQ(Activity activity, String desc, String title, String url, String text, String imageUrl) {
        // The title becomes the subject, and desc, text and url go together as the body.
        send(activity, QQ, title, join(desc, text, url), fetched(imageUrl));
    }

    /** QZone. */
    public static void shareToQzone(Activity activity, String desc, String title, String url, String text, String imageUrl) {
        send(activity, qzone(activity), title, join(desc, text, url), fetched(imageUrl));
    }

    /** QQ friend: an image file. */
    public static void shareImageToQQ(Activity activity, String path) {
        send(activity, QQ, null, null, path);
    }

    /** QZone: text and an image file. */
    public static void shareImageToQzone(Context context, String text, String path) {
        // Unlike the others it takes a Context, not an Activity, and qzone picks the target at
        // call time.
        send(context, qzone(context), null, text, path);
    }

    /** Weibo: text and an image file. */
    public static void shareImageToWeibo(Activity activity, String text, String path) {
        send(activity, WEIBO, null, text, path);
    }

    /** Weibo: text. */
    public static void shareToWeibo(Activity activity, String text) {
        send(activity, WEIBO, null, text, null);
    }

    /** Copies text. */
    public static void copyText(Activity activity, String text) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever the clipboard held, then confirms with a toast that is posted to the
        // main thread.
        clipboard.setPrimaryClip(ClipData.newPlainText("share", text));
        ToastUtils.show("已复制到剪贴板");
    }

    /** Any app, chosen by the user. */
    public static void shareToChooser(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser lets the user pick any app that accepts text/plain, under the given chooser
        // title.
        AppUtils.startActivity(activity, Intent.createChooser(intent, "分享到"));
    }
}
