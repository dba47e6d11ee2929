/*
 * Full-width share dialog anchored to the bottom, holding a grid of targets that ShareGridAdapter
 * builds from the current ShareContent. showShareContent stores the content, shows the guide image
 * on first use only, rebuilds the grid and shows the dialog. A grid tap reaches
 * ShareGridItemClickListener, which calls shareByPlatform for type 0 content or prepareAndShare
 * for type 3. prepareAndShare starts a ThumbnailTask thread; that thread crops the poster into a
 * cached image through cropBitmapToFile, or through cropBitmap as a fallback, then passes the
 * image to shareFile. Both share methods take platform ids 0 to 8.
 */
package cn.eltelio.sharelib.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.eltelio.sharelib.AppConfig;
import cn.eltelio.sharelib.AppUtils;
import cn.eltelio.sharelib.BitmapUtils;
import cn.eltelio.sharelib.BrowserAlertData;
import cn.eltelio.sharelib.ImageLoader;
import cn.eltelio.sharelib.Logger;
import cn.eltelio.sharelib.ResourceUtils;
import cn.eltelio.sharelib.ShareContent;
import cn.eltelio.sharelib.ShareIntents;
import cn.eltelio.sharelib.ShareText;
import cn.eltelio.sharelib.ToastUtils;

import java.io.File;
import java.util.ArrayList;

public class ShareDialog extends Dialog {
    /**
     * Used only by platform 0, between the text and the link; the hint itself ends in a newline.
     */
    private final String detailHint = "👇点击查看详情👇\n";
    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * constructor attaches it to the grid.
     */
    private AdapterView.OnItemClickListener itemClickListener = new ShareGridItemClickListener(ShareDialog.this);
    private ShareGridAdapter adapter;
    LayoutInflater inflater;
    Activity activity;
    /**
     * Set by showShareContent and read by the grid click handler, both share methods and the
     * thumbnail task. Each of them dereferences it.
     */
    ShareContent shareContent;
    /**
     * May be null; in that case showPreview shows an error toast instead of opening the download
     * dialog.
     */
    private BrowserAlertData params;
    private GridView gridView;

    /**
     * Package-level so that GuideCloseListener can hide it.
     */
    ImageView guideImage;

    public ShareDialog(Activity activity, BrowserAlertData params) {
        // The style, layout and view ids are all looked up by name at runtime through
        // ResourceUtils.
        super(activity,  ResourceUtils.getStyleId(activity, "bj_Dialog_Transparent"));
        this.activity = activity;
        this.params = params;
        this.inflater = LayoutInflater.from(this.activity);
        LinearLayout linearLayout = (LinearLayout) this.inflater.inflate(ResourceUtils.getLayoutId(activity, "bj_share_dialog"), null);
        this.setContentView(linearLayout);
        this.gridView = (GridView) linearLayout.findViewById(ResourceUtils.getViewId(this.activity, "gridView"));
        this.guideImage = (ImageView) linearLayout.findViewById(ResourceUtils.getViewId(this.activity, "guideTextImg"));
        this.guideImage.setOnClickListener(new GuideCloseListener(ShareDialog.this));

        this.adapter = new ShareGridAdapter(ShareDialog.this);
        this.gridView.setAdapter(adapter);
        this.gridView.setOnItemClickListener(this.itemClickListener);
        this.setCanceledOnTouchOutside(true);

        Window window = this.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The dialog spans the full width along the bottom edge.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
    }

    /**
     * Shares shareContent as text to the target picked by platformId; ids outside 0 to 8 do
     * nothing. It must run after showShareContent has set the content.
     */
    void shareByPlatform(final int platformId) {
        switch (platformId) {
            case 0:
                String weixinText = shareContent.getText() + "\n" + detailHint + shareContent.getUrl(AppConfig.getShareConfig().shortLink);
                ShareIntents.shareToMoments(activity, weixinText, shareContent.image);
                break;
            case 1:
                String qDownloadUrl = shareContent.getBrowserUrl();
                // When the app for this package is installed and launches with the browser URL,
                // only a loading toast appears. Otherwise a download preview dialog opens for the
                // same URL.
                if (canShareToApp(activity, qDownloadUrl, "com.tencent.mtt")) {
                    ToastUtils.show("分享加载中，请稍候...");
                } else {
                    showPreview(qDownloadUrl);
                }
                break;
            case 2:
                String ucDownloadUrl = shareContent.getBrowserUrl();
                // When the app is absent or fails to launch, nothing else happens.
                if (canShareToApp(activity, ucDownloadUrl, "com.UCMobile")) {
                    ToastUtils.show("分享加载中，请稍候...");
                }
                break;
            case 3:
                String text = shareContent.getText();
                String middleUrl = shareContent.getUrl(AppConfig.getShareConfig().shortLink);
                ShareIntents.shareToWechat(activity, text + "\n" + middleUrl);
                break;
            case 4:
                String desc = ShareText.get();
                String subject = shareContent.title;
                // Cases 4 and 5 build the link with the shortLinkQQ setting, while the other text
                // cases use shortLink.
                String url = shareContent.getUrl(AppConfig.getShareConfig().shortLinkQQ);
                String shareText = shareContent.getText();
                String imageUrl = shareContent.image;
                ShareIntents.shareToQQ(activity, desc, subject, url, shareText, imageUrl);
                break;
            case 5:
                String desc1 = ShareText.get();
                String subject1 = shareContent.title;
                String url1 = shareContent.getUrl(AppConfig.getShareConfig().shortLinkQQ);
                String shareText1 = shareContent.getText();
                String imageUrl1 = shareContent.image;
                ShareIntents.shareToQzone(activity, desc1, subject1, url1, shareText1, imageUrl1);
                break;

            case 6:
                // The image goes out only if it is already in the loader's cache; otherwise only
                // the text and link are shared.
                String localPath = ImageLoader.getInstance().getCachePath(shareContent.image);
                File imageFile = new File(localPath);
                String weiboText = shareContent.getText() + "\n" + shareContent.getUrl(AppConfig.getShareConfig().shortLink);
                if (imageFile.exists()) {
                    ShareIntents.shareImageToWeibo(activity, weiboText, localPath);
                } else {
                    ShareIntents.shareToWeibo(activity, shareContent.getText() + "\n" + shareContent.getUrl(AppConfig.getShareConfig().shortLink));
                }

                break;
            case 7:
                String copyText = shareContent.getText() + "\n" + shareContent.getUrl(AppConfig.getShareConfig().shortLink);
                ShareIntents.copyText(activity, copyText);

                break;
            case 8:
                String moreText = shareContent.getText() + "\n" + shareContent.getUrl(AppConfig.getShareConfig().shortLink);
                ShareIntents.shareToChooser(activity, moreText);

                break;
        }

    }

    /**
     * Shares a cached image file for platformId, after first mapping rawFilePath to its local
     * cache path. Ids 1, 2, 7 and 8 only show a not-supported toast. This method is called from
     * the thumbnail thread.
     */
    void shareFile(final int platformId, String rawFilePath) {
        String localFilePath = ImageLoader.getInstance().getCachePath(rawFilePath);
        switch (platformId) {
            case 0:
                ArrayList<Uri> uris = new ArrayList<Uri>();
                uris.add(Uri.fromFile(new File(localFilePath)));
                ShareIntents.shareImagesToMoments(activity, shareContent.getText(), uris);
                break;
            case 1:
                ToastUtils.show("暂不支持");
                break;
            case 2:
                ToastUtils.show("暂不支持");
                break;
            case 3:
                ShareIntents.shareImageToWechat(activity, localFilePath);
                break;
            case 4:
                ShareIntents.shareImageToQQ(activity, localFilePath);
                break;
            case 5:
                ShareIntents.shareImageToQzone(activity, shareContent.getText(), localFilePath);
                break;
            case 6:
                ShareIntents.shareImageToWeibo(activity, shareContent.getText(), localFilePath);
                break;
            case 7:
                ToastUtils.show("暂不支持");
                break;
            case 8:
                ToastUtils.show("暂不支持");
                break;
        }

    }

    private void showPreview(String url) {
        if (this.params == null) {
            ToastUtils.show("数据异常，请稍候重试！");
        } else {
            new DownloadDialog(ShareDialog.this.activity, ShareDialog.this.params, url).show();
        }
    }

    /**
     * Returns true only when pkgName is non-empty, the app is installed and launchApp reports
     * success.
     */
    private static boolean canShareToApp(Context context, String url, String pkgName) {
        if (!TextUtils.isEmpty(pkgName) && AppUtils.isAppInstalled(context, pkgName)) {
            return AppUtils.launchApp(context, url, pkgName);
        } else {
            return false;
        }
    }

    /**
     * Fallback crop, used when the crop string cannot be parsed. It downloads and decodes the
     * poster, then saves a centred square whose side is one third of the width. Any exception,
     * including one from a null bitmap after a failed decode, returns false.
     */
    boolean cropBitmap(String posterFile, String shareImagePath) {
        boolean result = ImageLoader.getInstance().download(posterFile);
        if (result) {
            Bitmap bitmap = BitmapFactory.decodeFile(ImageLoader.getInstance().getCachePath(posterFile));
            try {
                // Example: a 900x1200 poster gives side 300 at x = (900 - 300) / 2 = 300 and y =
                // (1200 - 300) / 2 = 450.
                int side = bitmap.getWidth() / 3;
                result = BitmapUtils.cropToFile(bitmap, shareImagePath, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side, ImageLoader.getInstance().getCachePath(shareImagePath));
            } catch (Exception ex) {
                ex.printStackTrace();
                result = false;
            }
        }
        return result;
    }

    /**
     * 按照指定区域从图片截取缩略图
     * @param posterFile 媒资图片
     * @param shareImagePath 从媒资图片截取产生的缩略图
     * @param x 起始横坐标
     * @param y 起始纵坐标
     * @param w 截图的宽度
     * @param h 截图的高度
     * @return 截图生产缩略图是否成功
     */
    final boolean cropBitmapToFile(String posterFile, String shareImagePath, int x, int y, int w, int h) {
        boolean result = ImageLoader.getInstance().download(posterFile);
        if (result) {
            Bitmap bitmap = BitmapFactory.decodeFile(ImageLoader.getInstance().getCachePath(posterFile));
            try {
                result = BitmapUtils.cropToFile(bitmap, shareImagePath, x, y, w, h, ImageLoader.getInstance().getCachePath(shareImagePath));
            } catch (Exception ex) {
                ex.printStackTrace();
                result = false;
            }
        }
        // Both lines log on success and on failure.
        Logger.info("" + ImageLoader.getInstance().getCachePath(posterFile));
        Logger.info("createBitmapFile " + result);
        return result;
    }

    /**
     * The download, decode, crop and file share all run on a new thread rather than on the
     * caller's thread.
     */
    final void prepareAndShare(int platformId) {
        new Thread(new ThumbnailTask(ShareDialog.this, platformId)).start();
    }

    public void showShareContent(ShareContent shareContent) {
        // The guide3 flag is false on first use, so the guide shows and the flag is stored; every
        // later call hides the guide.
        if (AppConfig.prefs.get("guide3", false)) {
            this.guideImage.setVisibility(View.GONE);
        } else {
            this.guideImage.setVisibility(View.VISIBLE);
            AppConfig.prefs.put("guide3", true);
        }
        this.shareContent = shareContent;
        if (this.adapter != null)
            this.adapter.buildItems(shareContent);
        super.show();
    }

    private ShareCallback shareItemListener = new ShareDialogItemCallback(ShareDialog.this);

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (this.adapter != null)
                this.adapter.buildItems(shareContent);
        }
    }
}
