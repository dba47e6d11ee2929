/*
 * Shows one channel's feed list with a loading view, an error view and a pop-up tip bar. start
 * registers the view with the page registries and builds the list; show, called when this view's
 * tab is selected, loads cached items from PortalDataSource or issues a request. requestData posts
 * a six-second timeout and calls DataLoader, and MessageHandler then routes responses, timeouts,
 * tips and auto refresh on the view's thread, holding the view only weakly. Per-channel times in
 * CacheTimes (last show, last refresh, last initial network request) decide when to clear the
 * cache and when to refresh on its own.
 */
package com.qihoo360.videosdk.page.portal;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.VideoSDK;
import com.qihoo360.videosdk.control.PvReporter;
import com.qihoo360.videosdk.control.display.ThemeConfig;
import com.qihoo360.videosdk.control.display.ThemeListener;
import com.qihoo360.videosdk.control.display.ThemeManager;
import com.qihoo360.videosdk.control.request.DataLoader;
import com.qihoo360.videosdk.data.Reporter;
import com.qihoo360.videosdk.data.model.FeedItem;
import com.qihoo360.videosdk.data.model.news.ListParams;
import com.qihoo360.videosdk.export.support.SceneCommData;
import com.qihoo360.videosdk.page.adapter.FeedListAdapter;
import com.qihoo360.videosdk.page.manager.PageLifecycle;
import com.qihoo360.videosdk.page.manager.PortalChannelListener;
import com.qihoo360.videosdk.page.manager.PortalDataSource;
import com.qihoo360.videosdk.page.manager.PortalPageListener;
import com.qihoo360.videosdk.page.manager.PortalRefreshRegistry;
import com.qihoo360.videosdk.page.manager.PortalRegistry;
import com.qihoo360.videosdk.prefs.CacheTimes;
import com.qihoo360.videosdk.storage.key.CacheKeyBuilder;
import com.qihoo360.videosdk.ui.common.LoadingView;
import com.qihoo360.videosdk.ui.common.RefreshListView;
import com.qihoo360.videosdk.util.BackgroundDrawables;
import com.qihoo360.videosdk.util.ChannelIdUtils;
import com.qihoo360.videosdk.util.DensityUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 新闻列表页 入口
 */
public class NewsPortalView extends LinearLayout implements
        ThemeListener,
        View.OnClickListener,
        PortalRefreshRegistry.Callback,
        PortalPageListener,
        PortalChannelListener {
    /**
     * 调试用
     */
    private static final boolean DEBUG = VideoSDK.isDebug();
    /**
     * 使用视频分割线的渠道
     */
    private List<String> tabsWithDivider = new ArrayList<String>();
    /**
     * 当前选中的tab渠道
     */
    protected String selectedChannel;
    /**
     * 此单页的渠道
     */
    protected String channel;

    /**
     * 承载通知快报的layout
     */
    private RelativeLayout popLayout;

    /**
     * 承载通知快报的TextView
     */
    private TextView popText;
    /**
     * 列表视图
     */
    protected RefreshListView listView;

    /**
     * 错误视图(网络异常时展示)
     */
    private View errorView;

    /**
     * 列表数据适配器
     */
    protected FeedListAdapter adapter;

    /**
     * 当前单页场景
     */
    protected SceneCommData sceneComm = new SceneCommData();
    /**
     * Creation time in milliseconds, set by every constructor.
     */
    long lastCreateTime;

    public NewsPortalView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        this.lastCreateTime = System.currentTimeMillis();
    }

    public NewsPortalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.lastCreateTime = System.currentTimeMillis();
    }

    public NewsPortalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        this.lastCreateTime = System.currentTimeMillis();
    }

    /**
     * 设置二级查询栏
     */
    private void setupSearchBar() {
        listView.setHeaderDividersEnabled(true);
        // Inflated with no parent, so its XML layout params are dropped; that is why a full-width,
        // 40 dp high LayoutParams is set on it before it is added as a list header.
        RelativeLayout searchLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.videosdk_layout_secord_level_search, null);
        LinearLayout searchParent = (LinearLayout) searchLayout.findViewById(R.id.search_parent);
        TextView searchTv = (TextView) searchLayout.findViewById(R.id.search_text);
        // The layout's own hint text stays unless a hint is enabled and non-empty.
        if (ThemeConfig.searchHintEnabled && !TextUtils.isEmpty(ThemeConfig.searchHint)) {
            searchTv.setText(ThemeConfig.searchHint);
        }
        searchParent.setBackgroundDrawable(BackgroundDrawables.create(getContext(), DensityUtils.dip2px(getContext(), 15.0F), 0, Color.parseColor("#cdf5f5f3"), false));
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(getContext(), 40.0F));
        searchLayout.setLayoutParams(lp);
        listView.addHeader(searchLayout);
        searchParent.setOnClickListener(new SearchClickListener(this));
    }

    /**
     * 发送请求
     */
    void requestData(int type) {
        // The timeout message carries the request type in arg1 so handleTimeout can react per
        // type. If no success message removes it, it fires after 6000 ms.
        Message msg = handler.obtainMessage();
        msg.what = MSG_REQUEST_TIMEOUT;
        msg.arg1 = type;
        handler.sendMessageDelayed(msg, REQUEST_TIME_OUT);

        List<FeedItem> items = adapter.getItems();
        // Finds the newest and oldest timestamps among ListParams items. For timestamps 300, 0,
        // 100 the first sets both to 300, the 0 changes nothing, and 100 lowers the minimum,
        // giving max 300 and min 100.
        long maxTimestamp = 0;
        long minTimestamp = 0;
        if (items != null && items.size() > 0) {
            for (FeedItem item : items) {
                if (item == null || !(item instanceof ListParams)) {
                    continue;
                }
                ListParams news = (ListParams) item;
                // Both being zero marks no value taken yet. A first item whose timestamp is 0
                // therefore leaves them at zero, and the next item sets both again.
                if (maxTimestamp == 0 && minTimestamp == 0) {
                    maxTimestamp = news.timestamp;
                    minTimestamp = news.timestamp;
                }
                if (maxTimestamp < news.timestamp) {
                    maxTimestamp = news.timestamp;
                }
                // Zero timestamps never lower the minimum.
                if (minTimestamp > news.timestamp && news.timestamp > 0) {
                    minTimestamp = news.timestamp;
                }
            }
        }
        // The callback gets the request type so the reply can be routed back through
        // handleResponse.
        DataLoader.load(getContext(), sceneComm, type, channel, maxTimestamp, minTimestamp, new ResponseCallback(this, type));
    }

    /**
     * 处理数据响应
     */
    private void handleResponse(Message message) {
        if (DEBUG) {
            Log.d(TAG, "handleResponse");
        }
        if (message == null || message.obj == null) {
            return;
        }

        // The reply list arrives in obj, the request type in arg1, and the count shown in the tip
        // in arg2.
        @SuppressWarnings("unchecked") List<FeedItem> news =
                (List<FeedItem>) message.obj;
        int type = message.arg1;
        int newsCount = message.arg2;
        // For initial or refresh replies, if more than two hours have passed since this channel
        // was last shown, the cached list is cleared when the reply has at least five items and
        // only trimmed when it has fewer, before the merge below.
        if (type == REQUEST_TYPE_INITIAL || type == REQUEST_TYPE_REFRESH) {
            long nowTime = System.currentTimeMillis();
            String chTag = CacheKeyBuilder.build(sceneComm.scene, sceneComm.subscene, channel);
            // Absolute difference, so a stored time later than now still counts as distance.
            long autoRefreshDelta = Math.abs(nowTime - CacheTimes.getLastShowTime(getContext(), chTag));
            if (autoRefreshDelta > REFRESH_INTERVAL_MS) {
                if (news.size() >= 5) {
                    PortalDataSource.clearCache(sceneComm.scene, sceneComm.subscene, channel);
                } else {
                    PortalDataSource.trimCache(sceneComm.scene, sceneComm.subscene, channel);
                }
            }
        }

        // The adapter always receives the merged list from PortalDataSource, not the raw reply.
        List<FeedItem> sdkFeedItems = PortalDataSource.merge(sceneComm.scene, sceneComm.subscene, channel,
                type, news);
        if (type == REQUEST_TYPE_INITIAL) {
            adapter.setItems(sdkFeedItems);
            adapter.notifyDataSetChanged();
            listView.setVisibility(View.VISIBLE);
            loadingView.stopLoading();
            loadingView.setVisibility(View.GONE);
            if (errorView != null) {
                errorView.setVisibility(View.GONE);
            }
            // Drops any pending count tip so only the newest count is shown.
            handler.removeMessages(MSG_INFO_TIP);
            Message msgTip = Message.obtain();
            msgTip.what = MSG_INFO_TIP;
            msgTip.arg1 = newsCount;
            handler.sendMessage(msgTip);
            // On API levels below KitKat a HandlerLayoutRetryRunnable is posted 10 ms later.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
                handler.postDelayed(new HandlerLayoutRetryRunnable(this), 10);
            }
        } else if (type == REQUEST_TYPE_REFRESH) {
            adapter.setItems(sdkFeedItems);
            adapter.notifyDataSetChanged();
            handler.removeMessages(MSG_INFO_TIP);
            Message msgTip = Message.obtain();
            msgTip.what = MSG_INFO_TIP;
            msgTip.arg1 = newsCount;
            handler.sendMessage(msgTip);
        } else if (type == REQUEST_TYPE_LOAD_MORE) {
            adapter.setItems(sdkFeedItems);
            adapter.notifyDataSetChanged();
            // The value 1 is passed after a page loads; handleTimeout passes 2 when a load-more
            // request times out.
            listView.setLoadMoreState(1);
        }
        if (type == REQUEST_TYPE_REFRESH) {
            // The refresh page view report is sent 200 ms after a refresh reply is shown.
            handler.sendEmptyMessageDelayed(MSG_REFRESH_REPORT, 200);
        }
    }

    /**
     * 载入初始数据
     */
    private void loadInitialData() {
        long nowTime = System.currentTimeMillis();
        String chTag = CacheKeyBuilder.build(sceneComm.scene, sceneComm.subscene, channel);
        long autoRefreshDelta = Math.abs(nowTime - CacheTimes.getLastShowTime(getContext(), chTag));
        // REFRESH_INTERVAL_MS is two hours (2 × 60 × 60 × 1000 ms). Within that window the cache
        // is used if it has items, and an empty cache falls back to a network request.
        if (autoRefreshDelta < REFRESH_INTERVAL_MS) {
            List<FeedItem> items = PortalDataSource.getCache(sceneComm.scene, sceneComm.subscene, channel);
            if (items == null || items.size() <= 0) {
                requestData(REQUEST_TYPE_INITIAL);
                loadingView.startLoading();
                loadingView.setVisibility(View.VISIBLE);
                if (errorView != null) {
                    errorView.setVisibility(View.GONE);
                }
                // Recording the request time makes the checkAutoRefresh call below skip, since
                // less than 60 s will have passed.
                CacheTimes.setLastFirstNetReqTime(getContext(), chTag, nowTime);
                Reporter.report(getContext(), sceneComm, "auto_refresh", null);
            } else {
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
                listView.setVisibility(View.VISIBLE);
                loadingView.stopLoading();
                loadingView.setVisibility(View.GONE);
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
                    handler.postDelayed(new HandlerLayoutRunnable(this), 10);
                }
            }
        } else {
            requestData(REQUEST_TYPE_INITIAL);
            loadingView.startLoading();
            loadingView.setVisibility(View.VISIBLE);
            if (errorView != null) {
                errorView.setVisibility(View.GONE);
            }
            CacheTimes.setLastFirstNetReqTime(getContext(), chTag, nowTime);
            Reporter.report(getContext(), sceneComm, "auto_refresh", null);
        }

        // The show time is updated on every path, including after a request has only been started.
        CacheTimes.setLastShowTime(getContext(), chTag, nowTime);
        checkAutoRefresh();
    }

    private static final String TAG = "NewsPortalSingleView";
    /**
     * 用于异步实现tip展示
     */
    final MessageHandler handler = new MessageHandler(this);

    /**
     * 展示更新条数提示
     */
    private static final int MSG_INFO_TIP = 3;

    /**
     * 隐藏通知快报
     */
    private static final int MSG_INFO_TIP_HIDE = 2;

    /**
     * 超时请求
     */
    static final int MSG_REQUEST_TIMEOUT = 1;

    /**
     * 刷新方式上报
     */
    private static final int MSG_REFRESH_REPORT = 6;

    /**
     * 通知快报提示
     */
    static final int MSG_POP_TIP = 7;

    /**
     * 自动刷新
     */
    private static final int MSG_AUTO_REFRESH = 4;

    /**
     * 请求超时时长
     */
    private static final long REQUEST_TIME_OUT = 6000;

    /**
     * 刷新间隔
     */
    private static final long REFRESH_INTERVAL_MS = 2 * 60 * 60 * 1000;

    /**
     * 请求类型: 初次加载
     */
    static final int REQUEST_TYPE_INITIAL = 0;

    /**
     * 请求类型: 刷新
     */
    static final int REQUEST_TYPE_REFRESH = 1;

    /**
     * 请求类型: 加载更多
     */
    static final int REQUEST_TYPE_LOAD_MORE = 2;

    /**
     * 用于异步实现tip展示
     */
    static class MessageHandler extends Handler {
        /**
         * 弱引用宿主
         */
        private final WeakReference<NewsPortalView> outerRef;

        /**
         * 构造函数
         *
         * @param view 宿主类
         */
        public MessageHandler(NewsPortalView view) {
            super();
            // A weak reference lets the view be collected while messages are still queued; those
            // messages are then dropped at the null check below.
            this.outerRef = new WeakReference<NewsPortalView>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            NewsPortalView portalView = outerRef.get();
            if (portalView == null) {
                return;
            }
            switch (msg.what) {
                case MSG_REQUEST_TIMEOUT:
                    portalView.handleTimeout(msg);
                    break;
                // A reply cancels the pending timeout first, so a reply and a timeout for the same
                // request are not both handled.
                case MSG_REQUEST_SUCCESS:
                    removeMessages(MSG_REQUEST_TIMEOUT);
                    portalView.handleResponse(msg);
                    break;
                case MSG_INFO_TIP:
                    // The count comes from arg1; any other queued count tips are removed after
                    // this one is shown.
                    portalView.showPopTip(null, msg.arg1);
                    removeMessages(MSG_INFO_TIP);
                    break;
                case MSG_INFO_TIP_HIDE:
                    portalView.hidePopTip();
                    removeMessages(MSG_INFO_TIP_HIDE);
                    break;
                case MSG_REFRESH_REPORT:
                    portalView.handleRefreshPvReport();
                    removeMessages(MSG_REFRESH_REPORT);
                    break;
                case MSG_POP_TIP:
                    // A pop tip is shown only while a request timeout is still pending. Showing it
                    // cancels that timeout, so the request's timeout handling no longer runs.
                    if (hasMessages(MSG_REQUEST_TIMEOUT)) {
                        removeMessages(MSG_REQUEST_TIMEOUT);
                        portalView.handleTipMessage(msg);
                    }
                    break;
                case MSG_AUTO_REFRESH:
                    portalView.autoRefresh();
                    removeMessages(MSG_AUTO_REFRESH);
                default:
                    break;
            }
        }
    }

    /**
     * 接口请求成功, 处理数据
     */
    static final int MSG_REQUEST_SUCCESS = 0;

    /**
     * 处理消息提示
     *
     * @param message 提示消息
     */
    private void handleTipMessage(Message message) {
        // obj must be a String or null; null or empty text falls back to the "no more" message
        // through the count-0 path.
        String tipInfo = null;
        if (message.obj != null) {
            tipInfo = (String) message.obj;
        }
        showPopTip(tipInfo, 0);
    }

    /**
     * 自动刷新
     */
    private void autoRefresh() {
        if (DEBUG) {
            Log.d(TAG, "autoRefresh");
        }
        jump2TopAndRefresh();
    }

    /**
     * 处理超时
     */
    private void handleTimeout(Message message) {
        if (DEBUG) {
            Log.d(TAG, "handleTimeout");
        }
        if (message != null) {
            int type = message.arg1;
            // A refresh timeout shows the time-out tip, an initial-load timeout shows the error
            // view, and any other type marks load-more with state 2.
            if (type == REQUEST_TYPE_REFRESH) {
                showPopTip(null, -1);
            } else if (type == REQUEST_TYPE_INITIAL) {
                showNetError();
            } else {
                listView.setLoadMoreState(2);
            }
        }
    }

    /**
     * 刷新上报
     */
    private void handleRefreshPvReport() {
        if (DEBUG) {
            Log.d(TAG, "handleRefreshPvReport");
        }
        PvReporter.reportRefreshPv(getContext(), sceneComm.scene, sceneComm.subscene, channel);
    }

    /**
     * 检查是否需要自动刷新
     */
    private void checkAutoRefresh() {
        String chTag = CacheKeyBuilder.build(sceneComm.scene, sceneComm.subscene, channel);
        long now = System.currentTimeMillis();
        long lastRefreshTime = CacheTimes.getLastRefreshTime(getContext(), chTag);
        long lastFirstNetReqTime = CacheTimes.getLastFirstNetReqTime(getContext(), chTag);
        long autoRefreshDelta = Math.abs(now - lastRefreshTime);
        long firstReqDelta = Math.abs(now - lastFirstNetReqTime);
        if (DEBUG) {
            Log.d(TAG, "autoRefreshCheck now:" + now + " lastRefreshTime:" + lastRefreshTime +
                    " lastFirstNetReqTime:" + lastFirstNetReqTime + " autoRefreshDeltaTime:" +
                    autoRefreshDelta + " firstReqDeltaTime:" + firstReqDelta);
        }

        // A stored time of 0 means no refresh has been recorded. It records the current time
        // without refreshing, so the first visit never triggers one.
        if (lastRefreshTime == 0) {
            if (DEBUG) {
                Log.d(TAG, "autoRefreshCheck first time not refresh");
            }
            CacheTimes.setLastRefreshTime(getContext(), chTag, now);
        } else if (autoRefreshDelta > REFRESH_INTERVAL_MS && firstReqDelta > 60000) {
            if (DEBUG) {
                Log.d(TAG, "autoRefreshCheck refresh");
            }
            // Auto refresh runs 1 s later through MSG_AUTO_REFRESH, which scrolls to the top and
            // starts a list refresh.
            handler.sendEmptyMessageDelayed(MSG_AUTO_REFRESH, 1000);
            CacheTimes.setLastRefreshTime(getContext(), chTag, now);
            Reporter.report(getContext(), sceneComm, "auto_refresh", null);
        }
    }

    @Override
    public void onThemeChanged(int themeId, int themeRes) {
        if (DEBUG) {
            Log.d(TAG, "channel " + channel + " theme chanege");
        }
            /*
            N个主题对应不同的样式
             */
        TypedArray themeStyled = this.getResources().obtainTypedArray(themeRes);
        Drawable divider = themeStyled.getDrawable(R.styleable.NewsSDKTheme_newssdk_listview_divider);
        Drawable videoDivider = themeStyled.getDrawable(R.styleable.NewsSDKTheme_newssdk_listview_divider_video);

        final int tipFontColor = themeStyled.getColor(R.styleable.NewsSDKTheme_newssdk_tip_font_color, 0x00278fd6);
        final int tipBgColor = themeStyled.getColor(R.styleable.NewsSDKTheme_newssdk_tip_bg_color, 0x00d4eaf5);
        int commonBgColor = themeStyled.getColor(R.styleable.NewsSDKTheme_newssdk_portal_bg_color, 0xfff5f5f5);
        // Every read happens before recycle, because a recycled TypedArray must not be used again.
        themeStyled.recycle();
        if (!tabsWithDivider.contains(channel)) {
            // Needs listView, popText, popLayout and adapter, which exist only after start has
            // inflated the layout.
            listView.setDivider(divider);
            listView.setDividerHeight(DensityUtils.dip2px(getContext(), 0.5f));
        } else {
            listView.setDivider(videoDivider);
        }
        popText.setTextColor(tipFontColor);
        popLayout.setBackgroundColor(tipBgColor);
        setBackgroundColor(commonBgColor);
        adapter.notifyDataSetChanged();
    }

    /**
     * 隐藏提示
     */
    private void hidePopTip() {
        // Moves the tip bar up by its own full height over 300 ms, and fillAfter keeps the end
        // position.
        TranslateAnimation ta = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        ta.setDuration(300);
        ta.setFillAfter(true);
        popLayout.startAnimation(ta);
        popLayout.setVisibility(View.GONE);
        listView.onTipHidden();
    }

    /**
     * 加载中视图
     */
    LoadingView loadingView;

    /**
     * 显示网络异常
     */
    private void showNetError() {
        if (errorView == null) {
            // A ViewStub inflates only once and then leaves the hierarchy, so later calls reuse
            // errorView instead of looking the stub up again.
            ViewStub stub = (ViewStub) findViewById(R.id.vs_net_error);
            errorView = stub.inflate();
            errorView.setVisibility(View.VISIBLE);
            // errorView is the view that gets this click listener, so onClick acts as the retry.
            errorView.setOnClickListener(this);
        } else {
            errorView.setVisibility(View.VISIBLE);
        }
        // The error view replaces both the list and the loading spinner.
        listView.setVisibility(View.GONE);
        loadingView.stopLoading();
        loadingView.setVisibility(View.GONE);
    }

    /**
     * 应用主题
     */
    private void applyTheme() {
        int themeId = ThemeManager.getSceneThemeId(sceneComm.scene, sceneComm.subscene);
        // Reads the current scene theme and applies it through the same path as a theme-change
        // callback.
        int themeRes = ThemeManager.getSceneTheme(sceneComm.scene, sceneComm.subscene);
        onThemeChanged(themeId, themeRes);
    }

    /**
     * 显示消息提示
     *
     * @param tipInfo 提示内容(可空)
     * @param count   提示条数
     */
    protected void showPopTip(String tipInfo, int count) {
        // A positive count shows the count text with a scale pulse, 0 shows tipInfo or the "no
        // more" text, and -1 shows the time-out text. Any other negative value does nothing.
        if (count > 0) {
            String message = getContext().getString(R.string.news_portal_title_bar_pop_text, Integer.toString(count));
            popLayout.setVisibility(View.VISIBLE);
            popText.setText(message);
            popLayout.clearAnimation();
            AnimatorSet set = new AnimatorSet();
            set.playTogether(ObjectAnimator.ofFloat(popText, View.SCALE_X, 0.8f, 1.05f, 1.0f), ObjectAnimator.ofFloat(popText, View.SCALE_Y, 0.8f, 1.05f, 1.0f));
            set.setInterpolator(new AccelerateDecelerateInterpolator());
            set.setDuration(300);
            set.start();
            listView.onTipShown();
            // Every branch removes any earlier hide and schedules a new one, so the bar stays
            // visible for 1000 ms after the latest tip.
            handler.removeMessages(MSG_INFO_TIP_HIDE);
            handler.sendEmptyMessageDelayed(MSG_INFO_TIP_HIDE, 1000);
        } else if (count == 0) {
            listView.onTipShown();
            popLayout.setVisibility(View.VISIBLE);
            String message = "";
            if (!TextUtils.isEmpty(tipInfo)) {
                message = tipInfo;
            } else {
                message = getContext().getString(R.string.news_portal_title_bar_pop_text_no_more);
            }
            popText.setText(message);
            popLayout.clearAnimation();
            handler.removeMessages(MSG_INFO_TIP_HIDE);
            handler.sendEmptyMessageDelayed(MSG_INFO_TIP_HIDE, 1000);
        } else if (count == -1) {
            listView.onTipShown();
            popLayout.setVisibility(View.VISIBLE);
            String message = getContext().getString(R.string.news_portal_title_bar_pop_text_time_out);
            popText.setText(message);
            popLayout.clearAnimation();
            handler.removeMessages(MSG_INFO_TIP_HIDE);
            handler.sendEmptyMessageDelayed(MSG_INFO_TIP_HIDE, 1000);
        }
    }

    public String getChannel() {
        return channel;
    }

    /**
     * 滚动至列表顶部
     */
    public void jump2Top() {
        listView.setSelection(0);
    }

    /**
     * 滚动至列表顶部并刷新
     */
    public void jump2TopAndRefresh() {
        jump2Top();
        listView.startRefresh();
    }

    @Override
    public boolean onBackPressed() {
        if (DEBUG) {
            Log.d(TAG, "onBackPressed");
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (errorView != null) {
            // Retry from the error view: it hides the error view and restarts the initial request
            // with the spinner showing.
            errorView.setVisibility(GONE);
        }
        loadingView.startLoading();
        loadingView.setVisibility(View.VISIBLE);
        requestData(REQUEST_TYPE_INITIAL);
    }

    @Override
    public void onDestroy() {
        if (DEBUG) {
            Log.d(TAG, "onDestroy");
        }
    }

    @Override
    public void onFocus(boolean focus) {
        if (DEBUG) {
            Log.d(TAG, "onFocus");
        }
    }

    @Override
    public void onPause() {
        if (DEBUG) {
            Log.d(TAG, "onPause");
        }
    }

    @Override
    public void onResume() {
        if (DEBUG) {
            Log.d(TAG, "onResume");
        }
        // channel must be non-null here. Auto refresh is checked only when this view's channel is
        // the selected tab.
        if (channel.equals(selectedChannel)) {
            checkAutoRefresh();
        }
    }

    @Override
    public void onTabSelected(int index, String channel) {
        // Recorded for every tab change so onResume can tell whether this page is the one on
        // screen.
        this.selectedChannel = channel;
        // Each time this view's own tab is selected, the initial load, cache check and
        // auto-refresh check run again.
        if (!TextUtils.isEmpty(this.channel) && this.channel.equals(channel)) {
            show();
        }
    }


    @Override
    public void onTimer() {
        if (DEBUG) {
            Log.d(TAG, "onTimer");
        }
    }

    /**
     * 将消息列表插入到列表顶部
     *
     * @param items 消息列表
     */
    public void refreshOnTop(List<FeedItem> items) {
        if (items != null && items.size() > 0) {
            for (FeedItem item : items) {
                // Only ListParams items are stamped with the current time; others are inserted as
                // they are.
                if (item instanceof ListParams) {
                    ((ListParams) item).refreshTime = System.currentTimeMillis();
                }
            }
        }
        List<FeedItem> sdkFeedItems = PortalDataSource.insertOnTop(sceneComm.scene, sceneComm.subscene, channel, items);
        // The adapter is left unchanged when the insert yields nothing.
        if (sdkFeedItems != null && sdkFeedItems.size() > 0) {
            adapter.setItems(sdkFeedItems);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void remove(FeedItem item) {
        // Removal uses the item's own scene, subscene and channel rather than this view's.
        List<FeedItem> list = PortalDataSource.remove(item.scene, item.subscene, item.channel, item);
        if (adapter != null) {
            adapter.setItems(list);
            adapter.notifyDataSetChanged();
        }
    }

    public void show() {
        if (DEBUG) {
            Log.d(TAG, "show channel =" + channel);
        }
        loadInitialData();
    }

    public void start() {
        if (DEBUG) {
            Log.d(TAG, "start channel=" + channel);
        }
        // Registration happens before the guard below, so it takes place even when scene is not
        // positive or channel is empty, cases in which no layout is built.
        PageLifecycle.register(sceneComm.scene, sceneComm.subscene, ChannelIdUtils.toChannelId(channel), this);
        PortalDataSource.init(sceneComm.scene, sceneComm.subscene, channel);
        PortalRefreshRegistry.register(sceneComm.scene, sceneComm.subscene, channel, this);
        PortalRegistry.register(sceneComm.scene, sceneComm.subscene, ChannelIdUtils.toChannelId(channel), this);
        ThemeManager.registerSceneThemeChangeByChannel(sceneComm.scene, sceneComm.subscene, channel, this);

        if (sceneComm.scene <= 0 || TextUtils.isEmpty(channel)) {
            return;
        }

        tabsWithDivider.add("duanzi");
        tabsWithDivider.add("pic");
        tabsWithDivider.add("beauty");
        tabsWithDivider.add("video");
        tabsWithDivider.add("photoGallery");
        // Inflating with this view as root attaches the list layout directly as a child.
        inflate(getContext(), R.layout.videosdk_layout_listview, this);
        listView = (RefreshListView) findViewById(R.id.lv_portal_fragment);
        // The list is set up with scene and channel before the adapter is attached.
        listView.init(sceneComm, channel);
        // The adapter must exist before applyTheme, which calls notifyDataSetChanged on it.
        adapter = new FeedListAdapter(getContext());
        loadingView = (LoadingView) findViewById(R.id.news_listview_loading);
        popText = (TextView) findViewById(R.id.news_portal_pop_text);
        popLayout = (RelativeLayout) findViewById(R.id.news_portal_pop_text_parent);
        listView.setAdapter(adapter);
        // Runs after popText and popLayout are found, because onThemeChanged colors them.
        applyTheme();
        loadingView.setVisibility(View.VISIBLE);
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        if (!sceneComm.enablePullToRefresh) {
            listView.setPullRefreshEnable(false);
        }
        // Pull refresh, next-page loading and scroll interception go to listener objects built
        // with this view.
        listView.setOnRefreshListener(new HandlerPullRefreshListener(this));
        listView.setOnLoadNextPageListener(new SlipRefreshListener(this));
        listView.setOnInterceptScrollListener(new PortalScrollListener(this));
        // The search header is added only for the "youlike" channel, and only when the scene
        // enables it.
        if(sceneComm.enableInviewSearchbar && channel.equals("youlike")){
            setupSearchBar();
        }
    }
}
