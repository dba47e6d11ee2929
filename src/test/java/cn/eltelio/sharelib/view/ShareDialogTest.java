/*
 * Checks which platform cells ShareDialog puts in its grid for a ShareContent, and what each tap
 * starts. install registers fake packages with the shadow package manager, and show sets the share
 * config flags and opens the sheet. cells reads the adapter as platform:icon, and tap clicks a
 * platform's cell and returns the next started intent, or null if none was started.
 */
package cn.eltelio.sharelib.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.eltelio.sharelib.AppConfig;
import cn.eltelio.sharelib.ResourceUtils;
import cn.eltelio.sharelib.ShareContent;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own activity and installed
     * packages.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private void install(String... packages) {
        for (String pkg : packages) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            shadowOf(activity.getPackageManager()).installPackage(info);
        }
    }

    private ShareDialog show(int type, String platforms) {
        // The flags are set after init so they hold for this sheet: short links for most
        // platforms, and the long link for QQ.
        AppConfig.init(activity);
        AppConfig.getShareConfig().shortLink = true;
        AppConfig.getShareConfig().shortLinkQQ = false;
        AppConfig.getShareConfig().noQzoneByQQ = false;
        AppConfig.getShareConfig().shareText = "desc";
        ShareContent item = new ShareContent();
        item.type = type;
        item.title = "title";
        item.text = "text";
        item.url = "http://long/1";
        item.shortUrl = "http://s/1";
        item.platforms = platforms;
        // With null alertData, a tap on the missing-browser cell has no download data to offer.
        ShareDialog dialog = new ShareDialog(activity, null);
        dialog.showShareContent(item);
        return dialog;
    }

    private static List<String> cells(ShareDialog dialog) {
        List<String> cells = new ArrayList<>();
        for (ShareItem item : ((ShareGridAdapter) grid(dialog).getAdapter()).items) {
            cells.add(item.platform + ":" + item.iconName.replace("bj_share_", ""));
        }
        return cells;
    }

    private static GridView grid(ShareDialog dialog) {
        return (GridView) dialog.findViewById(ResourceUtils.getViewId(dialog.activity, "gridView"));
    }

    /** Taps the cell of a platform; the intent it started. */
    private Intent tap(ShareDialog dialog, int platform) {
        GridView grid = grid(dialog);
        ShareGridAdapter adapter = (ShareGridAdapter) grid.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.items.get(i).platform == platform) {
                grid.performItemClick(adapter.getView(i, null, grid), i, i);
            }
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void sheetSendsEachPlatformsIntent() {
        install("com.tencent.mm", "com.tencent.mobileqq", "com.sina.weibo");
        ShareDialog dialog = show(0, "0,1,2,3,4,5,6,7,8");
        // With neither QQ browser nor UC installed, platform 1 is the grey browser cell and 2 is
        // left out. All other cells follow the platforms order.
        assertEquals("[0:platform_wechat_timeline, 1:qqbrowser_grey, 3:platform_wechat_friends, 4:platform_qq, "
                + "5:platform_qzone, 6:platform_sinaweibo, 7:platform_clipboard, 8:platform_more]", cells(dialog).toString());

        Intent moments = tap(dialog, 0);
        // The first tap closes the sheet, yet its grid can still be tapped.
        assertFalse(dialog.isShowing());
        assertEquals("com.tencent.mm/.ui.tools.ShareToTimeLineUI", moments.getComponent().flattenToShortString());
        // Moments gets the text, a marker line and the short link, under the Kdescription extra.
        assertEquals("text\n👇点击查看详情👇\nhttp://s/1", moments.getStringExtra("Kdescription"));
        assertEquals("text\nhttp://s/1", tap(dialog, 3).getStringExtra(Intent.EXTRA_TEXT));
        Intent qq = tap(dialog, 4);
        assertEquals("com.tencent.mobileqq/.activity.JumpActivity", qq.getComponent().flattenToShortString());
        assertEquals("title", qq.getStringExtra(Intent.EXTRA_SUBJECT));
        // QQ gets the shareText prefix and the long URL, since shortLinkQQ is false.
        assertEquals("desc\ntext\nhttp://long/1", qq.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("com.tencent.mobileqq", tap(dialog, 5).getComponent().getPackageName());
        assertEquals("com.sina.weibo", tap(dialog, 6).getPackage());
        assertEquals(Intent.ACTION_CHOOSER, tap(dialog, 8).getAction());
        tap(dialog, 7);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("text\nhttp://s/1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(dialog, 1);
        shadowOf(activity.getMainLooper()).idle();
        // With no alertData, the grey browser cell shows this error toast once the looper has run.
        assertEquals("数据异常，请稍候重试！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gridKeepsOneBrowserAndNoLinksForImages() {
        install("com.UCMobile", "com.tencent.mm");
        // With UC installed, one browser cell, 2:ucbrowser, stands in for 1 and 2, and the unknown
        // x and 9 are dropped.
        assertEquals("[2:ucbrowser, 3:platform_wechat_friends]", cells(show(0, "1,2,3,x,9")).toString());
        // Type 3 keeps only the two WeChat cells out of 0,1,2,3,5,7,8.
        assertEquals("[0:platform_wechat_timeline, 3:platform_wechat_friends]", cells(show(3, "0,1,2,3,5,7,8")).toString());
    }
}
