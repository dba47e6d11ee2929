/*
 * Builds the list of share targets a ShareDialog shows in its grid. buildItems reads the
 * comma-separated platform codes of a ShareContent in order and adds one ShareItem per accepted
 * code. It skips codes that fail to parse, codes outside 0 to 8, and targets whose install checks
 * fail. Codes 1 and 2 are weighed against each other so that, when each appears once, the grid
 * holds at most one of those two entries. getView draws each entry's icon and label and tags the
 * cell with its platform code.
 */
package cn.eltelio.sharelib.view;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.eltelio.sharelib.AppConfig;
import cn.eltelio.sharelib.AppUtils;
import cn.eltelio.sharelib.ResourceUtils;
import cn.eltelio.sharelib.ShareContent;
import cn.eltelio.sharelib.ShareText;

import java.util.ArrayList;

/***** GridView适配器 *****/
class ShareGridAdapter extends BaseAdapter {

    /**
     * Rebuilt by buildItems; getCount, getItem and getView all index into it.
     */
    ArrayList<ShareItem> items = new ArrayList<ShareItem>();

    /**
     * Reassigned on every getView call, so it holds the entry of the most recently bound cell.
     */
    ShareItem selected = null;

    final ShareDialog host;

    ShareGridAdapter(ShareDialog host) {
        this.host = host;
    }

    /**
     * Clears first, so a new call replaces the grid rather than adding to it. content.platforms
     * must be non-null for split. Codes other than 1 and 2 are not de-duplicated: "3,3" gives two
     * code-3 entries when the check passes.
     */
    public void buildItems(ShareContent content) {
        items.clear();
        // uc and qq keep the last AppUtils.isAppInstalled result for each browser. The _add flags mean that
        // code was already handled, whether or not an entry was added.
        boolean uc = false, qq = false;
        boolean uc_add = false, qq_add = false;
        // No trimming is done, so "0, 3" yields " 3", whose parse fails, and that code is skipped.
        String[] platforms = content.platforms.split(",");

        for (String s : platforms) {
            int p = -1;
            try {
                p = Integer.parseInt(s);
            }catch (Exception e){
                continue;
            }

            switch (p) {
                case 0:
                    // continue moves to the next code; with nothing after the switch in the loop
                    // it has the same effect as break.
                    if (!AppUtils.isAppInstalled(host.activity, "com.tencent.mm")) {
                        continue;
                    }
                    ShareItem item = new ShareItem(this.host);
                    item.label = "微信朋友圈";
                    item.platform = 0;
                    item.iconName = "bj_share_platform_wechat_timeline";
                    items.add(item);
                    break;

                case 1:// QQ浏览器
                    // When content.type is 3, codes 1, 2, 7 and 8 add nothing.
                    if(content.type==3){
                        break;
                    }
                    // Example with each code once: if the package checked in case 2 is installed
                    // and this one is not, only the code-2 entry remains. Otherwise only the
                    // code-1 entry remains, grey when this package is missing. In order 1,2 the
                    // case 2 branch removes or skips; in order 2,1 this branch skips or removes.
                    qq = AppUtils.isAppInstalled(host.activity, "com.tencent.mtt");
                    if(uc_add){
                        // Code 2 came first and its package is installed while this one is not:
                        // mark code 1 handled and keep the code-2 entry.
                        if(!qq && uc){
                            qq_add = true;
                            break;
                        }else{
                            // Otherwise drop the first platform 2 entry, if any, and add this one
                            // below.
                            for(ShareItem item1:items){
                                if(item1.platform == 2){
                                    items.remove(item1);
                                    break;
                                }
                            }
                        }

                    }

                    ShareItem item1 = new ShareItem(this.host);
                    item1.label = "微信朋友圈";
                    item1.platform = 1;
                    // Added even when the package is missing, with the grey icon, unlike the
                    // code-2 entry.
                    item1.iconName = qq ? "bj_share_qqbrowser" : "bj_share_qqbrowser_grey";
                    items.add(item1);
                    qq_add = true;
                    break;

                case 2:// UC浏览器
                    if(content.type==3){
                        break;
                    }
                    uc = AppUtils.isAppInstalled(host.activity, "com.UCMobile");
                    if(qq_add){
                        // Code 1 came first, but this package is installed and that one is not:
                        // remove the code-1 entry and add this one.
                        if(uc && !qq){
                            for(ShareItem item2:items){
                                if(item2.platform == 1){
                                    items.remove(item2);
                                    break;
                                }
                            }
                        }else{
                            // Otherwise the code-1 entry stays and no code-2 entry is added.
                            uc_add = true;
                            break;
                        }

                    }

                    if (uc) {
                        ShareItem item2 = new ShareItem(this.host);
                        item2.label = "微信朋友圈";
                        item2.platform = 2;
                        item2.iconName = "bj_share_ucbrowser";
                        items.add(item2);
                    }
                    // Set even when nothing was added, so a later code 1 takes its uc_add branch.
                    uc_add = true;
                    break;

                case 3:// 微信好友
                    if (!AppUtils.isAppInstalled(host.activity, "com.tencent.mm")) {
                        continue;
                    }
                    ShareItem item3 = new ShareItem(this.host);
                    item3.label = "微信好友";
                    item3.platform = 3;
                    item3.iconName = "bj_share_platform_wechat_friends";
                    items.add(item3);
                    break;
                case 4:// QQ好友
                    if (!AppUtils.isAppInstalled(host.activity, "com.tencent.mobileqq")) {
                        continue;
                    }
                    ShareItem item4 = new ShareItem(this.host);
                    item4.label = "QQ好友";
                    item4.platform = 4;
                    item4.iconName = "bj_share_platform_qq";
                    items.add(item4);
                    break;
                case 5:
                    boolean qzone = false;
                    if (AppUtils.isAppInstalled(host.activity, "com.qzone")) {
                        qzone = true;
                    }
                    // QZone appears when the com.qzone check passes. Failing that, it appears when
                    // AppConfig.getShareConfig().noQzoneByQQ is false, ShareText.get() is non-empty and
                    // the QQ package check passes.
                    if (qzone || (
                            !AppConfig.getShareConfig().noQzoneByQQ && !TextUtils.isEmpty(ShareText.get())
                                    && AppUtils.isAppInstalled(host.activity, "com.tencent.mobileqq"))) {
                        ShareItem item5 = new ShareItem(this.host);
                        item5.label = "QQ空间";
                        item5.platform = 5;
                        item5.iconName = "bj_share_platform_qzone";
                        items.add(item5);
                    }
                    break;
                case 6:
                    if (!AppUtils.isAppInstalled(host.activity, "com.sina.weibo")) {
                        continue;
                    }
                    ShareItem item6 = new ShareItem(this.host);
                    item6.label = "新浪微博";
                    item6.platform = 6;
                    item6.iconName = "bj_share_platform_sinaweibo";
                    items.add(item6);
                    break;
                case 7:
                    if(content.type==3){
                        break;
                    }
                    ShareItem item8 = new ShareItem(this.host);
                    item8.label = "复制链接";
                    item8.platform = 7;
                    item8.iconName = "bj_share_platform_clipboard";
                    items.add(item8);
                    break;

                case 8:
                    if(content.type==3){
                        break;
                    }
                    ShareItem item9 = new ShareItem(this.host);
                    item9.label = "更多";
                    item9.platform = 8;
                    item9.iconName = "bj_share_platform_more";
                    items.add(item9);
                    break;

                default:
            }
        }
        // refresh
        notifyDataSetChanged();
    }

    public int getCount() {

        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Cells are inflated without a parent, and their views are looked up by resource name
            // on every bind, with no holder.
            convertView = this.host.inflater.inflate(
                    ResourceUtils.getLayoutId(this.host.activity, "bj_share_gridview_item"),
                    null);
        }

        selected = items.get(position);
        ((ImageView) convertView.findViewById(ResourceUtils.getViewId(this.host.activity, "gridItemIcon"))).setImageResource(
                ResourceUtils.getDrawableId(this.host.activity, selected.iconName));
        ((TextView) convertView.findViewById(ResourceUtils.getViewId(this.host.activity, "gridItemName"))).setText(selected.label);
        // The platform code, boxed to an Integer, is stored as the cell's tag.
        convertView.setTag(selected.platform);
        return convertView;
    }
}
