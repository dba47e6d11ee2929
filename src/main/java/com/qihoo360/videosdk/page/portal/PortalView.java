/*
 * Shows one channel's feed list in a LinearLayout and drives its loading, pull refresh, load more,
 * timeouts and pop tips through its own message handler. start registers the view with the
 * lifecycle, data, refresh, page and theme registries and inflates the list; show then uses the
 * cache or sends an initial request. requestPage sends paging bounds and arms a 6 s timeout, and a
 * response message cancels it and merges the data through PortalDataSource into the adapter.
 * Per-channel times in CacheTimes (last show, last refresh, first network request) decide when the
 * cache is dropped and when an auto refresh runs. Request types are 0 initial, 1 pull refresh and
 * 2 load more.
 */
package com.qihoo360.videosdk.page.portal;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.VideoSDK;
import com.qihoo360.videosdk.prefs.CacheTimes;
import com.qihoo360.videosdk.control.PvReporter;
import com.qihoo360.videosdk.control.display.ThemeListener;
import com.qihoo360.videosdk.control.display.ThemeManager;
import com.qihoo360.videosdk.control.request.PortalRequester;
import com.qihoo360.videosdk.data.Reporter;
import com.qihoo360.videosdk.data.model.FeedItem;
import com.qihoo360.videosdk.data.model.news.ListParams;
import com.qihoo360.videosdk.data.model.scene.channel.SceneEntry;
import com.qihoo360.videosdk.export.support.SceneCommData;
import com.qihoo360.videosdk.page.adapter.FeedListAdapter;
import com.qihoo360.videosdk.page.manager.PageLifecycle;
import com.qihoo360.videosdk.page.manager.PortalDataSource;
import com.qihoo360.videosdk.page.manager.PortalLoadMoreListener;
import com.qihoo360.videosdk.page.manager.PortalPageListener;
import com.qihoo360.videosdk.page.manager.PortalRefreshRegistry;
import com.qihoo360.videosdk.page.manager.PortalRegistry;
import com.qihoo360.videosdk.storage.key.CacheKeyBuilder;
import com.qihoo360.videosdk.ui.common.LoadingView;
import com.qihoo360.videosdk.ui.common.RefreshListView;
import com.qihoo360.videosdk.util.ChannelIdUtils;
import com.qihoo360.videosdk.util.DensityUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PortalView extends LinearLayout implements View.OnClickListener, ThemeListener,
		PortalRefreshRegistry.PortalRefreshListener, PortalLoadMoreListener, PortalPageListener {
	/**
	 * Read once when the class loads; it gates every Log.d call here.
	 */
	private final static boolean debugEnabled = VideoSDK.isDebug();

	// Dispatches response, timeout, tip, auto refresh and report messages to the view.
	static class PortalHandler extends Handler  {
		/**
		 * Holds the view weakly so queued delayed messages do not keep it reachable; a message
		 * that arrives after the view is collected is dropped.
		 */
		private final WeakReference<PortalView> viewRef;

		public PortalHandler(PortalView view) {
			viewRef = new WeakReference<>(view);
		}

		@Override
		public void handleMessage(Message msg) {
			PortalView view = viewRef.get();
			if(view != null) {
				// Codes: 0 is a response and first removes the pending timeout 1 so a late timeout
				// can't override shown data; 1 is the timeout with the request type in arg1; 2
				// hides the tip; 3 shows a count tip from arg1; 4 auto-refreshes; 6 reports a
				// refresh pv.
				switch (msg.what) {
					case 0:
						removeMessages(1);
						view.handleResponse(msg);
						break;
					case 1:
						view.handleTimeout(msg);
						break;
					case 2:
						view.hidePopTip();
						removeMessages(2);
						break;
					case 3:
						view.showPopTip(null, msg.arg1);
						removeMessages(3);
						break;
					case 4:
						view.handleAutoRefresh();
						removeMessages(4);
						break;
					case 6:
						view.handlePvReport();
						removeMessages(6);
						break;
					// A tip is shown only while a timeout is still pending, and that timeout is
					// consumed; once the timeout has fired, the tip is dropped.
					case 7:
						if (view.handler.hasMessages(1)) {
							view.handler.removeMessages(1);
							view.handleTipMessage(msg);
						}
						break;
				}
			}

		}
	}

	/**
	 * Created without a Looper argument, so it is bound to the Looper of the thread that
	 * constructs the view.
	 */
	final PortalHandler handler = new PortalHandler(this);
	protected FeedListAdapter adapter;
	LoadingView loadingView;
	protected RefreshListView listView;
	private TextView popText;
	private RelativeLayout popLayout;
	/**
	 * The default instance is replaced by the constructor argument.
	 */
	protected SceneCommData sceneData = new SceneCommData();
	protected String channelId;
	protected String channelIndex;
	/**
	 * Set by onTabSelected; it stays null until a tab is selected, so onResume skips the
	 * auto-refresh check.
	 */
	protected String selectedChannel;
	long lastActiveTime;
	private View netErrorView;
	private SceneEntry channelInfo;
    /**
     * Filled in start; channels listed here get the video divider in onThemeChanged.
     */
    private List<String> specialChannels = new ArrayList<>();

	public PortalView(Context context, SceneCommData sceneData, SceneEntry info) {
		super(context);
		this.setOrientation(VERTICAL);
		lastActiveTime = System.currentTimeMillis();
		this.sceneData = sceneData;
		channelInfo = info;
		// With a null info, channelId stays null and start returns before inflating any views.
		if (channelInfo != null) {
			this.channelId = info.info.channel;
			this.channelIndex = String.valueOf(info.channelId);
		}
	}

	/**
	 * Arms the timeout before sending, so the response message can remove it; this needs the
	 * adapter, which exists only after start has passed its checks.
	 */
	void requestPage(final int requestType) {
		Message msg = handler.obtainMessage();
		msg.what = 1;
		msg.arg1 = requestType;
		handler.sendMessageDelayed(msg, 6000L);
		List<FeedItem> list = adapter.getItems();
		// Sends the highest and the lowest positive timestamp (page version) among paged items; e.g. versions
		// 5, 0, 3, 9 give max 9 and min 3. An empty list sends 0 and 0.
		long max_page_ver = 0L;
		long min_page_ver = 0L;

		if (list != null && list.size() > 0) {
			for (FeedItem item : list) {
				if (item == null)
					continue;
				if (item instanceof ListParams) {
					ListParams intro = (ListParams) item;
					// The first paged item seeds both bounds; if that seed is 0 both stay 0, so
					// the next item seeds them again.
					if (max_page_ver == 0L && min_page_ver == 0L) {
						max_page_ver = intro.timestamp;
						min_page_ver = intro.timestamp;
					}
					if (max_page_ver < intro.timestamp) {
						max_page_ver = intro.timestamp;
					}
					if (min_page_ver > intro.timestamp) {
						if (intro.timestamp > 0) {
							min_page_ver = intro.timestamp;
						}
					}
				}
			}
		}
		PortalRequester.request(getContext(), sceneData, requestType, channelId, channelIndex, max_page_ver,
				min_page_ver, new DataLoadCallback(this, requestType));
	}

	/**
	 * arg1 holds the request type and arg2 the number of new items, which is used for the count
	 * tip.
	 */
	private void handleResponse(Message msg) {
		if (debugEnabled) {
			Log.d("VideoPortalSingleView", "handleResponse");
		}
		if (msg != null) {
			if (msg.obj == null)
				return;
			List<FeedItem> dataList = (List<FeedItem>) msg.obj;
			int requestType = msg.arg1;
			int popCount = msg.arg2;
			if (requestType == 0 || requestType == 1) {
				long now = System.currentTimeMillis();
				String key = CacheKeyBuilder.build(sceneData.scene, sceneData.subscene, getChannelUniqueid());
				long lastRefreshTime = CacheTimes.getLastShowTime(getContext(), key);
				// If the channel was last shown more than 2 hours ago (7,200,000 ms), the old
				// cache goes before merging: 5 or more new items clear it, while fewer only trim
				// it, e.g. 3 items trim.
				boolean shouldAutoRefresh = (Math.abs(now - lastRefreshTime) > 2 * 60 * 60 * 1000);
				if (shouldAutoRefresh) {
					if(dataList.size() >= 5) {
						PortalDataSource.clearCache(sceneData.scene, sceneData.subscene, getChannelUniqueid());
					} else {
						PortalDataSource.trimCache(sceneData.scene, sceneData.subscene, getChannelUniqueid());
					}

				}

			}

			// merge returns the full list to display for this request type, and it replaces the
			// adapter contents below.
			List<FeedItem> retList = PortalDataSource.merge(sceneData.scene, sceneData.subscene,
					getChannelUniqueid(), requestType, dataList);

			if (requestType == 0) {
				adapter.setItems(retList);
				adapter.notifyDataSetChanged();
				listView.setVisibility(VISIBLE);
				loadingView.stopLoading();
				loadingView.setVisibility(GONE);
				if (netErrorView != null) {
					netErrorView.setVisibility(GONE);
				}
				// Any queued count tip is discarded so only this response's count is shown.
				handler.removeMessages(3);
				Message mMsg = Message.obtain();
				mMsg.what = 3;
				mMsg.arg1 = popCount;
				handler.sendMessage(mMsg);
				// Below KitKat a task is posted 10 ms later with this view.
				if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
					handler.postDelayed(new RelayoutTaskAlt(this), 10L);
				}
			} else if (requestType == 1) {
				adapter.setItems(retList);
				adapter.notifyDataSetChanged();
				handler.removeMessages(3);
				Message mMsg = Message.obtain();
				mMsg.what = 3;
				mMsg.arg1 = popCount;
				handler.sendMessage(mMsg);
			}else if(requestType == 2){
				adapter.setItems(retList);
				adapter.notifyDataSetChanged();
				// Load-more success sets state 1; a load-more timeout sets state 2 in
				// handleTimeout.
				listView.setLoadMoreState(1);
			}

			if (requestType == 1) {
				// The refresh pv goes out 200 ms after a pull-refresh result is applied.
				handler.sendEmptyMessageDelayed(6, 200);
			}
		}
	}

	/**
	 * A null text makes showPopTip fall back to the "no more" string, because count 0 picks the
	 * text branch.
	 */
	private void handleTipMessage(Message msg) {
		String content = null;
		if(msg.obj != null) {
			content = (String)msg.obj;
		}
		showPopTip(content, 0);
	}

	/**
	 * The reaction depends on the request type: a pull refresh gets a timeout tip, an initial load
	 * gets the network error view, and load more gets state 2.
	 */
	private void handleTimeout(Message msg) {
		if (debugEnabled) {
			Log.d("VideoPortalSingleView", "handleTimeout");
		}
		if (msg != null) {
			int requestType = msg.arg1;
			if (requestType == 1) {
				showPopTip(null, -1);
			} else if (requestType == 0) {
				showNetError();
			} else {
				listView.setLoadMoreState(2);
			}
		}
	}

	private void loadCacheOrRefresh() {
		long now = System.currentTimeMillis();
		String key = CacheKeyBuilder.build(sceneData.scene, sceneData.subscene, getChannelUniqueid());
		long lastRefreshTime = CacheTimes.getLastShowTime(getContext(), key);
		long autoRefreshDeltaTime = Math.abs(now - lastRefreshTime);
		// True when the channel was shown less than 2 hours ago, e.g. 30 min; then cached items
		// are used. An empty cache, or an older show, falls back to an initial request.
		boolean shouldAutoRefresh = (autoRefreshDeltaTime < 2 * 60 * 60 * 1000);
		if (shouldAutoRefresh) {
			List<FeedItem> cache = PortalDataSource.getCache(sceneData.scene, sceneData.subscene, getChannelUniqueid());
			if (cache != null && cache.size() > 0) {
				adapter.setItems(cache);
				adapter.notifyDataSetChanged();
				listView.setVisibility(VISIBLE);
				loadingView.stopLoading();
				loadingView.setVisibility(GONE);
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
					handler.postDelayed(new RelayoutTask(this), 10);
				}
			} else {
				requestPage(0);
				loadingView.startLoading();
				loadingView.setVisibility(VISIBLE);
				if (netErrorView != null) {
					netErrorView.setVisibility(GONE);
				}
				// Recording the first request time here makes checkAutoRefresh below see a delta
				// under one minute, so it won't queue a second refresh on top of this request.
				CacheTimes.setLastFirstNetReqTime(getContext(), key, now);
                Reporter.report(getContext(), sceneData, "auto_refresh", null);
			}
		} else {
			requestPage(0);
			loadingView.startLoading();
			loadingView.setVisibility(VISIBLE);
			if (netErrorView != null) {
				netErrorView.setVisibility(GONE);
			}
			CacheTimes.setLastFirstNetReqTime(getContext(), key, now);
            Reporter.report(getContext(), sceneData, "auto_refresh", null);
		}

		// Updated on both paths, so the 2-hour window restarts each time the channel is shown.
		CacheTimes.setLastShowTime(getContext(), key, now);

		checkAutoRefresh();
	}


	private void handleAutoRefresh() {
		if (debugEnabled) {
			Log.d("VideoPortalSingleView", "autoRefresh");
		}
		// Runs from message 4: it scrolls to the top and starts the list's refresh.
		refresh();
	}

	private void handlePvReport() {
		if (debugEnabled) {
			Log.d("VideoPortalSingleView", "handleRefreshPvReport");
		}
		PvReporter
				.reportRefreshPv(getContext(), sceneData.scene, sceneData.subscene, getChannelUniqueid());
	}

	/**
	 * Queues an auto refresh only when the last refresh is over 2 hours old and the last first
	 * network request is over 1 minute old. For example, 3 h and 5 min qualify, but 3 h and 20 s
	 * do not.
	 */
	private void checkAutoRefresh() {
		String key = CacheKeyBuilder.build(sceneData.scene, sceneData.subscene, getChannelUniqueid());
		long now = System.currentTimeMillis();
		long lastRefreshTime = CacheTimes.getLastRefreshTime(getContext(), key);
		long lastFirstNetReqTime = CacheTimes.getLastFirstNetReqTime(getContext(), key);
		long autoRefreshDeltaTime = Math.abs(now - lastRefreshTime);
		long firstReqDeltaTime = Math.abs(now - lastFirstNetReqTime);

		if (debugEnabled) {
			Log.d("VideoPortalSingleView", "autoRefreshCheck now:" + now + " lastRefreshTime:"
					+ lastRefreshTime + " lastFirstNetReqTime:" + lastFirstNetReqTime
					+ " autoRefreshDeltaTime:" + autoRefreshDeltaTime + " firstReqDeltaTime:"
					+ firstReqDeltaTime);
		}
		// The first check ever only records the time and does not refresh.
		if (lastRefreshTime == 0) {
			if (debugEnabled) {
				Log.d("VideoPortalSingleView", "autoRefreshCheck first time not refresh");
			}
			CacheTimes.setLastRefreshTime(getContext(), key, now);
		} else if ((autoRefreshDeltaTime > (2 * 60 * 60 * 1000))
				&& (firstReqDeltaTime > (1 * 60 * 1000))) {
			if (debugEnabled) {
				Log.d("VideoPortalSingleView", "autoRefreshCheck refresh");
			}
			// Message 4 calls handleAutoRefresh after 1 s; the refresh time is stored now so
			// repeated checks within 2 hours don't queue it again.
			handler.sendEmptyMessageDelayed(4, 1000);
			CacheTimes.setLastRefreshTime(getContext(), key, now);
            Reporter.report(getContext(), sceneData, "auto_refresh", null);

		}
	}

	/**
	 * count > 0 shows the new-item count with a scale pulse, 0 shows the given text or "no more",
	 * and -1 shows the timeout text. Other negatives do nothing. Each shown tip cancels any
	 * earlier hide and hides 1 s later through message 2.
	 */
	protected void showPopTip(String tipContent, int count) {
		if (count > 0) {
			popLayout.setVisibility(VISIBLE);
			popText.setText(getContext().getString(R.string.news_portal_title_bar_pop_text,
					Integer.toString(count)));
			popLayout.clearAnimation();
			AnimatorSet animSet = new AnimatorSet();
			animSet.playTogether(ObjectAnimator.ofFloat(popText, View.SCALE_X, 0.8f, 1.05f, 1.0f),
					ObjectAnimator.ofFloat(popText, View.SCALE_Y, 0.8f, 1.05f, 1.0f));
			animSet.setInterpolator(new AccelerateDecelerateInterpolator());
			animSet.setDuration(300).start();
			listView.onTipShown();
			handler.removeMessages(2);
			handler.sendEmptyMessageDelayed(2, 1000);
		} else if (count == 0) {
			listView.onTipShown();
			popLayout.setVisibility(VISIBLE);
			if (!TextUtils.isEmpty(tipContent)) {
				popText.setText(tipContent);
			} else {
				popText.setText(getContext().getString(R.string.news_portal_title_bar_pop_text_no_more));
			}
			popLayout.clearAnimation();
			handler.removeMessages(2);
			handler.sendEmptyMessageDelayed(2, 1000);
		} else if (count == -1) {
			listView.onTipShown();
			popLayout.setVisibility(VISIBLE);
			popText.setText(getContext().getString(R.string.news_portal_title_bar_pop_text_time_out));
			popLayout.clearAnimation();
			handler.removeMessages(2);
			handler.sendEmptyMessageDelayed(2, 1000);
		}
	}

	private void hidePopTip() {
		// Slides the tip up by its own height over 300 ms and then marks it GONE, and tells the
		// list the tip is hidden.
		TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -1.0f);
		animation.setDuration(300);
		animation.setFillAfter(true);
		popLayout.startAnimation(animation);
		popLayout.setVisibility(GONE);
		listView.onTipHidden();
	}

	private void showNetError() {
		if (netErrorView == null) {
			// A ViewStub inflates only once, so the inflated view is kept in the field and reused
			// later.
			netErrorView = ((ViewStub) findViewById(R.id.vs_net_error)).inflate();
			netErrorView.setVisibility(VISIBLE);
			netErrorView.setOnClickListener(this);
		} else {
			netErrorView.setVisibility(VISIBLE);
		}
		listView.setVisibility(GONE);
		loadingView.stopLoading();
		loadingView.setVisibility(GONE);
	}

	private void applyTheme() {
		onThemeChanged(ThemeManager.getSceneThemeId(sceneData.scene, sceneData.subscene),
				ThemeManager.getSceneTheme(sceneData.scene, sceneData.subscene));
	}

	/**
	 * The registrations run before the scene and channel check below, so they happen even when no
	 * views are built.
	 */
	public void start() {
		String channelUniqueId = getChannelUniqueid();
		if (debugEnabled) {
			Log.d("VideoPortalSingleView", "start channel=" + channelUniqueId);
		}
		PageLifecycle.register(sceneData.scene, sceneData.subscene,
                ChannelIdUtils.toChannelId(channelUniqueId), this);
		PortalDataSource.init(sceneData.scene, sceneData.subscene, channelUniqueId);
		PortalRefreshRegistry.register(sceneData.scene, sceneData.subscene, channelUniqueId, this);
		PortalRegistry.register(sceneData.scene, sceneData.subscene,
                ChannelIdUtils.toChannelId(channelUniqueId), this);
		ThemeManager.registerSceneThemeChangeByChannel(sceneData.scene, sceneData.subscene,
				channelUniqueId, this);

		// On this return listView, adapter, loadingView and the pop views stay null; methods that
		// use them depend on start having passed this check.
		if (sceneData.scene <= 0 || TextUtils.isEmpty(channelId)) {
			return;
		}
        specialChannels.add("duanzi");
        specialChannels.add("pic");
        specialChannels.add("beauty");
        specialChannels.add("video");
        specialChannels.add("photoGallery");
		inflate(getContext(), R.layout.videosdk_layout_listview, this);
		listView = (RefreshListView) findViewById(R.id.lv_portal_fragment);
		listView.init(sceneData, channelId);
		adapter = new FeedListAdapter(getContext());
		loadingView = (LoadingView) findViewById(R.id.news_listview_loading);
		popText = (TextView) findViewById(R.id.news_portal_pop_text);
		popLayout = (RelativeLayout) findViewById(R.id.news_portal_pop_text_parent);
		listView.setAdapter(adapter);
		// The theme is applied only after listView, adapter, popText and popLayout are assigned,
		// because onThemeChanged uses all of them.
		applyTheme();
		loadingView.setVisibility(VISIBLE);
		if (netErrorView != null) {
			netErrorView.setVisibility(GONE);
		}
		if (!sceneData.enablePullToRefresh) {
			listView.setPullRefreshEnable(false);
		}
		listView.setOnRefreshListener(new PullRefreshListener(this));
		listView.setOnLoadNextPageListener(new RefreshSlipListener(this));
		listView.setOnInterceptScrollListener(new ListScrollListener(this));
	}

	@Override
	public boolean onBackPressed() {
		if (debugEnabled) {
			Log.d("VideoPortalSingleView", "onBackPressed");
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		// In the shown code, only the network error view registers this listener; a click retries
		// the initial request with the loader shown.
		if (netErrorView != null) {
			netErrorView.setVisibility(GONE);
		}
		loadingView.startLoading();
		loadingView.setVisibility(VISIBLE);
		requestPage(0);
	}

	@Override
	public void onDestroy() {
		if (debugEnabled) {
			Log.d("VideoPortalSingleView", "onDestroy");
		}
	}

	@Override
	public void onFocus(boolean hasFocus) {
		if (debugEnabled) {
			Log.d("VideoPortalSingleView", "onFocus");
		}
	}

	@Override
	public void onPause() {
		if (debugEnabled) {
			Log.d("VideoPortalSingleView", "onPause");
		}
	}

	@Override
	public void onResume() {
		if (debugEnabled) {
			Log.d("VideoPortalSingleView", "onResume");
		}
		// A null selectedChannel gives false, so the check runs only for the channel that is
		// currently selected.
		if (getChannelUniqueid().equals(selectedChannel)) {
			checkAutoRefresh();
		}

	}

	@Override
	public void onTabSelected(int position, String channelUniqueId) {
		// Each selection of this view's own channel reloads it through show; other channels only
		// record the selection.
		this.selectedChannel = channelUniqueId;
		String channelId = getChannelUniqueid();
		if (!TextUtils.isEmpty(channelId) && channelId.equals(channelUniqueId)) {
			show();
		}
	}

	@Override
	public void onThemeChanged(int themeId, int themeStyle) {
		if (debugEnabled) {
			Log.d("VideoPortalSingleView", "channel " + getChannelUniqueid() + " theme chanege");
		}
		// themeStyle is a resource id of a styleable array; the colors fall back to the given
		// defaults, and the array is recycled once the values are read.
		TypedArray array = getResources().obtainTypedArray(themeStyle);
		Drawable drawable = array.getDrawable(R.styleable.NewsSDKTheme_newssdk_listview_divider);
		Drawable videoDrawable = array
				.getDrawable(R.styleable.NewsSDKTheme_newssdk_listview_divider_video);
		int fontColor = array.getColor(R.styleable.NewsSDKTheme_newssdk_tip_font_color, 0x278fd6);
		int tipBgColor = array.getColor(R.styleable.NewsSDKTheme_newssdk_tip_bg_color, 0xd4eaf5);
		int bgColor = array.getColor(R.styleable.NewsSDKTheme_newssdk_portal_bg_color, 0xfff5f5f5);
		array.recycle();
        // Special channels get the video divider and keep the list's divider height; the others
        // get a 0.5 dp divider.
        if (!specialChannels.contains(channelId)) {
            listView.setDivider(drawable);
			listView.setDividerHeight(DensityUtils.dip2px(getContext(), 0.5f));
        } else {
            listView.setDivider(videoDrawable);
        }
		popText.setTextColor(fontColor);
		popLayout.setBackgroundColor(tipBgColor);
		this.setBackgroundColor(bgColor);
		// Rebinding the rows lets them pick up the new theme.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onTimer() {
		if (debugEnabled) {
			Log.d("VideoPortalSingleView", "onTimer");
		}
	}

	public void show() {
		if(debugEnabled) {
			Log.d("VideoPortalSingleView", "show channel =" + channelId);
		}
		loadCacheOrRefresh();
	}

	public void scrollToTop() {
		listView.setSelection(0);
	}

	/**
	 * Stamps refreshTime on paged items before the data source update; an empty result leaves the
	 * adapter as it is.
	 */
	public void updateItems(List<FeedItem> list) {
		if (list != null && list.size() > 0) {
			for (FeedItem item : list) {
				if (item instanceof ListParams) {
					ListParams intro = (ListParams) item;
					intro.refreshTime = System.currentTimeMillis();
				}
			}
		}
		// insertOnTop returns the channel's full list; only a non-empty result replaces the
		// adapter contents.
		List<FeedItem> itemList = PortalDataSource.insertOnTop(sceneData.scene, sceneData.subscene,
				getChannelUniqueid(), list);

		if (itemList != null && itemList.size() > 0) {
			adapter.setItems(itemList);
			adapter.notifyDataSetChanged();
		}
	}

	public void refresh() {
		scrollToTop();
		listView.startRefresh();
	}

    public String getChannelUniqueid() {
		// For example, channel "video" with index 3 gives "video_3"; with no SceneEntry both parts
		// are null, giving "null_null".
		return channelId + "_" + channelIndex;
	}

    @Override
    public void remove(FeedItem item) {
        // The key comes from the item's own scene, subscene and channel, not the view's; the
        // adapter is null until start has built the views.
        List<FeedItem> itemList = PortalDataSource.remove(item.scene, item.subscene,
                item.channel, item);
        if (adapter != null) {
            adapter.setItems(itemList);
            adapter.notifyDataSetChanged();
        }
    }
}
