/*
 * Builds the share list screen: it inflates its layout into itself, wires up a pull-to-refresh
 * list and starts a refresh at once. Pages are requested through ParamsUtils with a
 * ListLoadCallback, and row clicks are routed by item type to a share web view, a plain web page
 * or an APK view intent. A one-time guide overlay is added as the last child and removed on the
 * next row click. The title bar icon, rule title and share text come from AppConfig's share
 * config, with local fallbacks when it is null or its field is empty.
 */
package cn.eltelio.sharelib.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.eltelio.sharelib.AppConfig;
import cn.eltelio.sharelib.AppUtils;
import cn.eltelio.sharelib.DensityUtils;
import cn.eltelio.sharelib.ImageLoader;
import cn.eltelio.sharelib.ListScrollListener;
import cn.eltelio.sharelib.Logger;
import cn.eltelio.sharelib.ParamsUtils;
import cn.eltelio.sharelib.ResourceUtils;
import cn.eltelio.sharelib.ShareContent;
import cn.eltelio.sharelib.ShareInfoFetcher;
import cn.eltelio.sharelib.ToastUtils;
import cn.eltelio.sharelib.activity.ShareWebViewActivity;
import cn.eltelio.sharelib.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class ShareListLayout extends RelativeLayout implements AdapterView.OnItemClickListener {

    Activity activity;

    PullToRefreshListView listView;

    boolean dataLoaded;
    Button refreshButton;

    /**
     * True while the guide overlay is the last child; hideGuide relies on this to remove the right
     * view.
     */
    private boolean guideShown;

    /**
     * When set, row clicks only dismiss the guide and open nothing.
     */
    boolean clickDisabled;

    private cn.eltelio.sharelib.handmark.pulltorefresh.library.OnRefreshListener2<ListView> refreshListener = new PullRefreshListener(this);
    Runnable refreshTask = new LongToShortRunnable(this);

    String title;

    ContentAdapter adapter;

    /**
     * Sized in onSizeChanged; the same objects are mutated on each size change, so views holding
     * them get the new size on their next layout.
     */
    LinearLayout.LayoutParams itemParams;
    LinearLayout.LayoutParams fallbackParams;

    ArrayList<ShareContent> shareItems = new ArrayList<ShareContent>();

    boolean initialized;

    private Handler handler = new ToggleHandler(this);

    /**
     * initViews must run before refreshList, since refreshList uses the listView found there.
     */
    public ShareListLayout(Activity activity) {
        super(activity);

        this.activity = activity;

        LayoutInflater.from(activity).inflate(ResourceUtils.getLayoutId(activity, "bj_sharelistview"), this);

        initViews();
        refreshList();
    }

    /**
     * page and retryIfEmpty are handed to ListLoadCallback, which handles the response.
     */
    void requestPage(int page, boolean retryIfEmpty) {
        ParamsUtils.requestShareList(page, new ListLoadCallback(this, getContext(), retryIfEmpty, page));
    }

    final void dispatchItem(ShareContent item) {
        Logger.debug("type=" + item.type);
        // Types 0 and 3 both open the share web view; other types are ignored.
        switch (item.type) {
            case 0: {
                openShareWebView(item);
                break;
            }
            case 1: {
                openWebPage(item.title, item.getUrl(false));
                break;
            }
            // Type 2 sends the item's URL out as an ACTION_VIEW intent with the APK MIME type.
            case 2: {
                ToastUtils.show("开始下载");
                Uri uri = Uri.parse(item.getUrl(false));
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                AppUtils.startActivity(activity, intent);
                break;
            }
            case 3: {
                openShareWebView(item);
                break;
            }
        }
    }

    /**
     * Type 1 tells ShareWebViewActivity to load url as a plain page; openShareWebView passes type
     * 0.
     */
    void openWebPage(String title, String url) {
        ToastUtils.show("页面加载中，请稍候...");
        Intent intent = new Intent(activity, ShareWebViewActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    final void loadShareInfo() {
        ShareInfoFetcher.fetch(activity, new LoadListener(this));
    }

    private void openShareWebView(ShareContent shareItem) {
        ToastUtils.show("页面加载中，请稍候...");
        // Message 0 goes to ToggleHandler before ShareWebViewActivity starts with type 0, the item
        // and the share config's BrowserAlertData as extras.
        handler.sendEmptyMessage(0);

        Intent intent = new Intent(activity, ShareWebViewActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("ShareItem", shareItem);
        intent.putExtra("BrowserAlertData", AppConfig.getShareConfig().alertData);
        activity.startActivity(intent);
    }

    private void initViews() {
        TextView titleText = (TextView) findViewById(ResourceUtils.getViewId(activity, "titleBar_text"));
        titleText.setText("分享赚钱");
        findViewById(ResourceUtils.getViewId(activity, "titleBar_leftBtn")).setVisibility(View.INVISIBLE);

        ImageButton controller = (ImageButton) findViewById(ResourceUtils.getViewId(activity, "titleBar_rightBtn"));
        controller.setVisibility(View.INVISIBLE);

        refreshButton = (Button) findViewById(ResourceUtils.getViewId(activity, "reflush"));
        refreshButton.setVisibility(View.INVISIBLE);
        refreshButton.setOnClickListener(new HideClickListener(this));

        // 5dp of padding on every side keeps the right title bar icon inset; FIT_CENTER scales
        // whatever image refreshTopIcon loads later into the remaining space.
        int space = DensityUtils.dip2px(activity, 5);
        controller.setPadding(space, space, space, space);
        controller.setScaleType(ImageView.ScaleType.FIT_CENTER);
        controller.setOnClickListener(new ControllerClickListener(this));

        adapter = new ContentAdapter(this);

        listView = (PullToRefreshListView) findViewById(ResourceUtils.getViewId(activity, "listView"));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        configureRefresh();
    }

    /**
     * Removes the last child, so it is only correct while the overlay added by showGuide is still
     * last.
     */
    final void hideGuide() {
        if (guideShown) {
            guideShown = false;
            removeViewAt(getChildCount() - 1);
        }
    }

    final void showGuide() {
        // 第一次引导
        if (!AppConfig.prefs.get("guide1", false)) {
            guideShown = true;
            AppConfig.prefs.put("guide1", true);
            RelativeLayout guideView = new RelativeLayout(activity);
            // #bb000000 is black with alpha 0xbb, dimming the list beneath.
            guideView.setBackgroundColor(Color.parseColor("#bb000000"));
            guideView.setOnClickListener(new HideGuideClickListener(this));
            // The first row is rendered again through the adapter to sit on the overlay, so the
            // adapter needs at least one item; measuring with UNSPECIFIED gives the row's natural
            // height for its layout params.
            View item = adapter.getView(0, null, listView);
            item.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            int h = item.getMeasuredHeight();
            item.setOnClickListener(new FirstItemClickListener(this));
            // Id 1 lets the guide image below be placed with RelativeLayout.BELOW this row.
            item.setId(1);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, h);
            params1.topMargin = DensityUtils.dip2px(activity, 40);
            guideView.addView(item, params1);

            ImageView iv2 = new ImageView(activity);
            iv2.setImageResource(ResourceUtils.getDrawableId(activity, "bj_guide_1"));
            params1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params1.addRule(RelativeLayout.BELOW, 1);
            guideView.addView(iv2, params1);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // Added last, which is what hideGuide removes by index.
            addView(guideView, params);
        }
    }

    private void configureRefresh() {
        // Only pulling from the start is enabled; the end labels are set as well, but this mode
        // shows no end loader.
        listView.setMode(cn.eltelio.sharelib.handmark.pulltorefresh.library.Mode.PULL_FROM_START);
        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("释放开始刷新");
        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("释放开始加载");
        listView.setOnRefreshListener(refreshListener);

        listView.setOnScrollListener(new ListScrollListener(listView));
    }

    /**
     * Shows the right title bar button, loading its image from the share config's icon URL, or a
     * local drawable when there is none.
     */
    final void refreshTopIcon() {
        ImageButton iv = (ImageButton) findViewById(ResourceUtils.getViewId(activity, "titleBar_rightBtn"));
        iv.setVisibility(View.VISIBLE);

        // 从配置或本地得到icon，设置，若没有，设置本地
        Logger.debug("getIconUrl()=" + getIconUrl());
        if (TextUtils.isEmpty(getIconUrl())) {
            iv.setImageResource(ResourceUtils.getDrawableId(activity, "bj_more_icon_qa"));
        } else {
            ImageLoader.getInstance().displayImage(getIconUrl(), iv);
        }
    }

    private String getIconUrl() {
        String iconUrl = null;
        if (AppConfig.getShareConfig() != null) {
            iconUrl = AppConfig.getShareConfig().iconUrl;
        }
        return iconUrl;
    }

    /**
     * Falls back to a fixed title when the share config is null or its ruleTitle is empty.
     */
    final String getRuleTitle() {
        if (AppConfig.getShareConfig() != null && !TextUtils.isEmpty(AppConfig.getShareConfig().ruleTitle)) {
            return AppConfig.getShareConfig().ruleTitle;
        } else {
            return "分享规则";
        }
    }

    /**
     * Falls back to ParamsUtils' default text when the share config is null or its shareContent is
     * empty.
     */
    final String getShareContent() {
        if (AppConfig.getShareConfig() != null && !TextUtils.isEmpty(AppConfig.getShareConfig().shareContent)) {
            return AppConfig.getShareConfig().shareContent;
        } else {
            return ParamsUtils.getDefaultShareContent();
        }
    }

    /**
     * setRefreshing puts the list into its refreshing state, which notifies refreshListener.
     */
    public void refreshList() {
        listView.setRefreshing();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Sizes come from the screen width, not from w: if the screen is 1080 px and dip2px
        // returns 135 for 45dp, each item is (1080 - 135) / 3 = 315 px wide and 236 px high at a
        // 4:3 ratio.
        int width = (int) ((DensityUtils.getScreenWidth(activity) - DensityUtils.dip2px(activity, 45)) / 3f);
        int height = (int) (width * 3 / 4f);

        if (itemParams == null) {
            itemParams = new LinearLayout.LayoutParams(width, height);
        }
        // The 10dp right margin goes only on itemParams; fallbackParams gets just the width and
        // height.
        itemParams.rightMargin = DensityUtils.dip2px(activity, 10);
        itemParams.width = width;
        itemParams.height = height;

        if (fallbackParams == null) {
            fallbackParams = new LinearLayout.LayoutParams(width, height);
        }
        fallbackParams.width = width;
        fallbackParams.height = height;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any row click dismisses the guide, even while clicks are disabled.
        hideGuide();

        if (!clickDisabled) {
            // parent.getItemAtPosition accounts for the list's header rows, which a raw adapter
            // index would not.
            ShareContent item = (ShareContent) parent.getItemAtPosition(position);
            dispatchItem(item);
        }
    }
}
