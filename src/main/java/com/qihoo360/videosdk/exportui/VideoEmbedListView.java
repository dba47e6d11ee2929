/*
 * Embeds a video feed list that is set up either from XML attributes or from a Bundle, and is then
 * driven by the host's lifecycle calls. A constructor that finds a positive scene attribute fills
 * sceneComm, fixes the channel to "video", stores theme and scene options under that scene and
 * subscene, and sets attrsStarted, so onAttachedToWindow starts the view. Otherwise the host calls
 * manualStart, which reads the same settings from its Bundle, starts the view and adds the initial
 * items. innerStart runs once per view: it registers with PageLoader, begins a one-minute timer
 * that reports to PageLifecycle, and calls start and show.
 */
package com.qihoo360.videosdk.exportui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;

import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.VideoSDK;
import com.qihoo360.videosdk.control.SceneOptionControl;
import com.qihoo360.videosdk.control.display.ThemeManager;
import com.qihoo360.videosdk.data.model.FeedItem;
import com.qihoo360.videosdk.data.template.ItemParser;
import com.qihoo360.videosdk.export.support.LifeCycleInterface;
import com.qihoo360.videosdk.export.support.NewsExportArgsUtil;
import com.qihoo360.videosdk.export.support.StartInterface;
import com.qihoo360.videosdk.page.scene.ListViewInterface;
import com.qihoo360.videosdk.page.manager.PageLifecycle;
import com.qihoo360.videosdk.page.scene.PageLoader;
import com.qihoo360.videosdk.page.portal.NewsPortalView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class VideoEmbedListView extends NewsPortalView implements LifeCycleInterface, StartInterface,
		ListViewInterface {
	private static final boolean debugLog = VideoSDK.isDebug();

	/**
	 * Reads no attributes, so attrsStarted stays false and this view starts only through
	 * manualStart.
	 */
	public VideoEmbedListView(Context context) {
		super(context);
	}

	/**
	 * Each attribute left out of the layout takes the default shown, so a layout without
	 * newssdk_scene gives scene 0, the setup block below is skipped, and the view waits for
	 * manualStart; the TypedArray is recycled once every value has been copied out.
	 */
	public VideoEmbedListView(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NewsSDKAttr);
		int scene = ta.getInteger(R.styleable.NewsSDKAttr_newssdk_scene, 0);
		int subscene = ta.getInteger(R.styleable.NewsSDKAttr_newssdk_subscene, 0);
		int referScene = ta.getInteger(R.styleable.NewsSDKAttr_newssdk_refer_scene, 0);
		int referSubscene = ta.getInteger(R.styleable.NewsSDKAttr_newssdk_refer_subscene, 0);
		@SuppressWarnings("unused")
		int sceneTitlePos = ta.getInteger(R.styleable.NewsSDKAttr_newssdk_scene_title_pos, 100);
		int sceneTheme = ta.getInt(R.styleable.NewsSDKAttr_newssdk_scene_theme, -1);
		boolean enablePullToRefresh = ta.getBoolean(R.styleable.NewsSDKAttr_newssdk_enable_pull_to_refresh, true);
		boolean enableInviewSearchbar = ta.getBoolean(R.styleable.NewsSDKAttr_newssdk_enable_inview_searchbar, false);
		boolean forceHideIgnoreButton = ta.getBoolean(R.styleable.NewsSDKAttr_newssdk_force_hide_ignore_button, false);
		boolean forceJumpNewsDetail = ta.getBoolean(R.styleable.NewsSDKAttr_newssdk_force_jump_video_detail, false);
		boolean forceShowOnTop = ta.getBoolean(R.styleable.NewsSDKAttr_newssdk_force_show_on_top, false);
		boolean forceShowFullscreen = ta.getBoolean(R.styleable.NewsSDKAttr_newssdk_force_show_fullscreen, false);
		boolean enableNoImageMode = ta.getBoolean(R.styleable.NewsSDKAttr_newssdk_enable_no_image_mode, false);
		int customViewWidth = ta.getInteger(R.styleable.NewsSDKAttr_newssdk_custom_view_width, 0);
		boolean forceIgnorePadding = ta.getBoolean(R.styleable.NewsSDKAttr_newssdk_force_ignore_padding, false);
		String stype = ta.getString(R.styleable.NewsSDKAttr_newssdk_custom_stype);
		ta.recycle();

		// Only a positive scene counts as set up from XML; for example newssdk_scene="0" leaves
		// sceneComm and the option stores untouched.
		if (scene > 0) {
			sceneComm.scene = scene;
			sceneComm.subscene = subscene;
			sceneComm.referScene = referScene;
			sceneComm.referSubscene = referSubscene;
			sceneComm.enablePullToRefresh = enablePullToRefresh;
			sceneComm.enableInviewSearchbar = enableInviewSearchbar;
			sceneComm.customViewWidth = customViewWidth;
			sceneComm.forceIgnorePadding = forceIgnorePadding;
			sceneComm.stype = stype;
			channel = "video";
			// Theme and options are stored through static calls that take the scene and subscene,
			// not on this view, so they are looked up by that pair later.
			ThemeManager.setSceneThemeId(sceneComm.scene, sceneComm.subscene, sceneTheme);
			SceneOptionControl.setForceHideIgnoreButton(sceneComm.scene, sceneComm.subscene, forceHideIgnoreButton);
			SceneOptionControl.setForceJumpVideoDetail(sceneComm.scene, sceneComm.subscene, forceJumpNewsDetail);
			SceneOptionControl.setForceShowOnTop(sceneComm.scene, sceneComm.subscene, forceShowOnTop);
			SceneOptionControl.setForceShowFullscreen(sceneComm.scene, sceneComm.subscene, forceShowFullscreen);
			SceneOptionControl.setEnableNoImageMode(sceneComm.scene, sceneComm.subscene, enableNoImageMode);
			// Field initializers have already run by this point, so this true is not reset;
			// onAttachedToWindow reads it to start the view and manualStart reads it to do
			// nothing.
			attrsStarted = true;
		}
	}

	/**
	 * Reads attributes the same way as the two-argument constructor; defStyle only goes to the
	 * superclass and is not passed to obtainStyledAttributes.
	 */
	public VideoEmbedListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NewsSDKAttr);
		int scene = ta.getInteger(R.styleable.NewsSDKAttr_newssdk_scene, 0);
		int subscene = ta.getInteger(R.styleable.NewsSDKAttr_newssdk_subscene, 0);
		int referScene = ta.getInteger(R.styleable.NewsSDKAttr_newssdk_refer_scene, 0);
		int referSubscene = ta.getInteger(R.styleable.NewsSDKAttr_newssdk_refer_subscene, 0);
		@SuppressWarnings("unused")
		int sceneTitlePos = ta.getInteger(R.styleable.NewsSDKAttr_newssdk_scene_title_pos, 100);
		int sceneTheme = ta.getInt(R.styleable.NewsSDKAttr_newssdk_scene_theme, -1);
		boolean enablePullToRefresh = ta.getBoolean(R.styleable.NewsSDKAttr_newssdk_enable_pull_to_refresh, true);
		boolean enableInviewSearchbar = ta.getBoolean(R.styleable.NewsSDKAttr_newssdk_enable_inview_searchbar, false);
		boolean forceHideIgnoreButton = ta.getBoolean(R.styleable.NewsSDKAttr_newssdk_force_hide_ignore_button, false);
		boolean forceJumpNewsDetail = ta.getBoolean(R.styleable.NewsSDKAttr_newssdk_force_jump_video_detail, false);
		boolean forceShowOnTop = ta.getBoolean(R.styleable.NewsSDKAttr_newssdk_force_show_on_top, false);
		boolean forceShowFullscreen = ta.getBoolean(R.styleable.NewsSDKAttr_newssdk_force_show_fullscreen, false);
		boolean enableNoImageMode = ta.getBoolean(R.styleable.NewsSDKAttr_newssdk_enable_no_image_mode, false);
		int customViewWidth = ta.getInteger(R.styleable.NewsSDKAttr_newssdk_custom_view_width, 0);
		boolean forceIgnorePadding = ta.getBoolean(R.styleable.NewsSDKAttr_newssdk_force_ignore_padding, false);
		String stype = ta.getString(R.styleable.NewsSDKAttr_newssdk_custom_stype);
		ta.recycle();

		if (scene > 0) {
			sceneComm.scene = scene;
			sceneComm.subscene = subscene;
			sceneComm.referScene = referScene;
			sceneComm.referSubscene = referSubscene;
			sceneComm.enablePullToRefresh = enablePullToRefresh;
			sceneComm.enableInviewSearchbar = enableInviewSearchbar;
			sceneComm.customViewWidth = customViewWidth;
			sceneComm.forceIgnorePadding = forceIgnorePadding;
			sceneComm.stype = stype;
			channel = "video";
			ThemeManager.setSceneThemeId(sceneComm.scene, sceneComm.subscene, sceneTheme);
			SceneOptionControl.setForceHideIgnoreButton(sceneComm.scene, sceneComm.subscene, forceHideIgnoreButton);
			SceneOptionControl.setForceJumpVideoDetail(sceneComm.scene, sceneComm.subscene, forceJumpNewsDetail);
			SceneOptionControl.setForceShowOnTop(sceneComm.scene, sceneComm.subscene, forceShowOnTop);
			SceneOptionControl.setForceShowFullscreen(sceneComm.scene, sceneComm.subscene, forceShowFullscreen);
			SceneOptionControl.setEnableNoImageMode(sceneComm.scene, sceneComm.subscene, enableNoImageMode);
			attrsStarted = true;
		}
	}

	/**
	 * The no-argument Handler constructor binds it to the looper of the thread that builds the
	 * view, normally the main thread.
	 */
	private final LoopHandler loopHandler = new LoopHandler(this);

	/**
	 * Guards innerStart, so registration, the timer and start/show happen once even if the view is
	 * detached and attached again.
	 */
	private boolean innerStarted = false;
	private boolean attrsStarted = false;

	/**
	 * Registration uses the scene, subscene and channel as they stand, so both callers set them
	 * before calling this.
	 */
	private void innerStart() {
		if (debugLog) {
			Log.d("VideoEmbedListView", "innerStart");
		}
		if (!innerStarted) {
			innerStarted = true;
			PageLoader.register(sceneComm.scene, sceneComm.subscene, channel, this);
			// The first tick comes 60000 ms after start; after that LoopHandler re-arms itself on
			// each tick.
			loopHandler.sendEmptyMessageDelayed(LoopHandler.MSG_ON_TIMER, LoopHandler.LOOP_CHECK_TIME);

			start();
			show();
		}
	}

	/**
	 * Runs on the handler's thread once a minute and passes the tick to PageLifecycle for this
	 * scene and subscene.
	 */
	private void handleTimer() {
		if (debugLog) {
			Log.d("VideoEmbedListView", "handleTimer");
		}
		PageLifecycle.onTimer(sceneComm.scene, sceneComm.subscene);
	}

	/**
	 * A view set up by XML starts on its first attach; the innerStarted guard makes any later
	 * attach add nothing.
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (attrsStarted) {
			innerStart();
		}
	}

	/**
	 * Returns whatever PageLifecycle reports for this view's scene and subscene.
	 */
	@Override
	public boolean callOnBackPressed() {
		if (debugLog) {
			Log.d("VideoEmbedListView", "callOnBackPressed");
		}
		return PageLifecycle.onBackPressed(sceneComm.scene, sceneComm.subscene);
	}

	/**
	 * Only logs when debug is on; no state changes.
	 */
	@Override
	public void callOnCreate() {
		if (debugLog) {
			Log.d("VideoEmbedListView", "callOnCreate");
		}
	}

	/**
	 * Forwarded under the current scene and subscene; this view's timer is not touched here.
	 */
	@Override
	public void callOnDestroy() {
		if (debugLog) {
			Log.d("VideoEmbedListView", "callOnDestroy");
		}
		PageLifecycle.onDestroy(sceneComm.scene, sceneComm.subscene);
	}

	@Override
	public void callOnFocus(boolean hasFocus) {
		if (debugLog) {
			Log.d("VideoEmbedListView", "callOnFocus");
		}
		PageLifecycle.onFocus(sceneComm.scene, sceneComm.subscene, hasFocus);
	}

	@Override
	public void callOnNewIntent() {
		if (debugLog) {
			Log.d("VideoEmbedListView", "callOnNewIntent");
		}
	}

	@Override
	public void callOnPause() {
		if (debugLog) {
			Log.d("VideoEmbedListView", "callOnPause");
		}
		PageLifecycle.onPause(sceneComm.scene, sceneComm.subscene);
	}

	@Override
	public void callOnResume() {
		if (debugLog) {
			Log.d("VideoEmbedListView", "callOnResume");
		}
		PageLifecycle.onResume(sceneComm.scene, sceneComm.subscene);
	}

	/**
	 * Holds the view through a WeakReference, so queued timer messages do not keep a dropped view
	 * in memory.
	 */
	static class LoopHandler extends Handler {
		public static final int MSG_ON_TIMER = 0;
		/**
		 * 60 * 1000 = 60000 ms, the delay before each tick.
		 */
		public static final int LOOP_CHECK_TIME = 60 * 1000;

		private final WeakReference<VideoEmbedListView> ref;

		public LoopHandler(VideoEmbedListView view) {
			ref = new WeakReference<VideoEmbedListView>(view);
		}

		@Override
		public void handleMessage(Message msg) {
			VideoEmbedListView view = ref.get();
			// Once the view is collected the tick is not re-sent, so the loop ends here.
			if (view == null) {
				return;
			}
			switch (msg.what) {
			case MSG_ON_TIMER: {
				// reschedule itself so the timer fires every LOOP_CHECK_TIME ms
				removeMessages(MSG_ON_TIMER);
				view.handleTimer();
				sendEmptyMessageDelayed(MSG_ON_TIMER, LOOP_CHECK_TIME);
			}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Does nothing for a view already set up from XML attributes.
	 */
	@Override
	public void manualStart(Bundle args) {
		if (debugLog) {
			Log.d("VideoEmbedListView", "manualStart");
		}
		if (!attrsStarted) {
			// Every setting comes from the Bundle through NewsExportArgsUtil, including the
			// channel, which on this path is not fixed to "video".
			sceneComm.scene = NewsExportArgsUtil.fetchScene(args);
			sceneComm.subscene = NewsExportArgsUtil.fetchSubscene(args);
			sceneComm.referScene = NewsExportArgsUtil.fetchReferScene(args);
			sceneComm.referSubscene = NewsExportArgsUtil.fetchReferSubscene(args);
			sceneComm.enablePullToRefresh = NewsExportArgsUtil.fetchEnablePullToRefresh(args);
			sceneComm.enableInviewSearchbar = NewsExportArgsUtil.fetchEnableInviewSearchbar(args);
			sceneComm.customViewWidth = NewsExportArgsUtil.fetchCustomViewWidth(args);
			sceneComm.forceIgnorePadding = NewsExportArgsUtil.fetchForceIgnorePadding(args);
			sceneComm.stype = NewsExportArgsUtil.fetchCustomStype(args);
			channel = NewsExportArgsUtil.fetchChannel(args);

			// Theme and scene options are set before innerStart so start and show see them.
			int sceneTheme = NewsExportArgsUtil.fetchSceneTheme(args);
			ThemeManager.setSceneThemeId(sceneComm.scene, sceneComm.subscene, sceneTheme);
			SceneOptionControl.setForceHideIgnoreButton(sceneComm.scene, sceneComm.subscene,
					NewsExportArgsUtil.fetchForceHideIgnoreButton(args));
			SceneOptionControl
					.setForceJumpVideoDetail(sceneComm.scene, sceneComm.subscene, NewsExportArgsUtil.fetchForceJumpVideoDetail(args));
			SceneOptionControl.setForceShowOnTop(sceneComm.scene, sceneComm.subscene, NewsExportArgsUtil.fetchForceShowOnTop(args));
			SceneOptionControl.setForceShowFullscreen(sceneComm.scene, sceneComm.subscene, NewsExportArgsUtil.fetchForceShowFullscreen(args));
			SceneOptionControl.setEnableNoImageMode(sceneComm.scene, sceneComm.subscene, NewsExportArgsUtil.fetchEnableNoImageMode(args));

			// Started before the initial items are added, so the page is registered and shown when
			// refreshOnTop receives them.
			innerStart();

			addOnTop(NewsExportArgsUtil.fetchInitialTemplateList(args));
		}
	}

	/**
	 * Only replaces the stored stype; nothing here reloads the list.
	 */
	@Override
	public void changeStype(String stype) {
		sceneComm.stype = stype;
	}

	/**
	 * Stored under the current scene and subscene, the same key the constructors and manualStart
	 * use.
	 */
	@Override
	public void changeSceneTheme(int theme) {
		ThemeManager.setSceneThemeId(sceneComm.scene, sceneComm.subscene, theme);
	}

	/**
	 * Always throws; callers must not change the title position on this view.
	 */
	@Override
	public void changeSceneTitlePos(int pos) {
		throw new RuntimeException("NewsEmbedListView not support changeSceneTitlePos");
	}

	/**
	 * True when there is no list, when it holds no rows besides headers and footers, or when it
	 * sits at its very top. For example, an adapter count of 3 with one header and one footer
	 * leaves 1 row, so the scroll test decides. Since && binds before ||, that test needs both the
	 * first visible position and the first child's top to be 0, so a first row scrolled up by one
	 * pixel gives false.
	 */
	public boolean enableIntentcept() {
		return listView == null
				|| listView.getAdapter().getCount() - listView.getHeaderViewsCount() - listView.getFooterViewsCount() == 0
				|| listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() == 0;
	}

	/**
	 * This and the next two channel methods always throw on this view.
	 */
	public void jumpToChannelInner(String channel, boolean refresh) {
		throw new RuntimeException("NewsEmbedListView not support jumpToChannelInner");
	}

	public void jumpToChannelTop(String channel, boolean refresh) {
		throw new RuntimeException("NewsEmbedListView not support jumpToChannelTop");
	}

	public boolean canJumpToChannel(String channel) {
		throw new RuntimeException("NewsEmbedListView not support canJumpToChannel");
	}

	/**
	 * With refresh true the list goes to the top and reloads; with false it only scrolls to the
	 * top.
	 */
	public void jumpToTop(boolean refresh) {
		if (refresh) {
			jump2TopAndRefresh();
		} else {
			jump2Top();
		}
	}

	/**
	 * Acts only when the given channel equals this view's; a view set up from XML has channel
	 * "video", so any other name is ignored.
	 */
	public void jumpToTopInner(String channel, boolean refresh) {
		if (this.channel.equals(channel)) {
			jumpToTop(refresh);
		}
	}

	/**
	 * Each string from the JSON array is parsed into a FeedItem in order, and any the parser
	 * returns as null are dropped; a null or empty array still calls refreshOnTop, with an empty
	 * list.
	 */
	@Override
	public void addOnTop(String newsDatasJsonArray) {
		List<FeedItem> list = new ArrayList<FeedItem>();
		List<String> hisList = NewsExportArgsUtil.conventJsonStringToListData(newsDatasJsonArray);

		if (hisList != null && hisList.size() > 0) {
			for (String news : hisList) {
				FeedItem item = ItemParser.parse(news);
				if (item != null) {
					list.add(item);
				}
			}
		}

		refreshOnTop(list);
	}

	/**
	 * Reads the initial template list from the Bundle through the same call manualStart uses.
	 */
	@Override
	public void addOnTop(Bundle extras) {
		addOnTop(NewsExportArgsUtil.fetchInitialTemplateList(extras));
	}

	/**
	 * Builds the item list the same way addOnTop does and hands it to refreshOnTop.
	 */
	@Override
	public void addOnChannelTop(String channel, String newsDatasJsonArray) {
		List<FeedItem> list = new ArrayList<FeedItem>();
		List<String> hisList = NewsExportArgsUtil.conventJsonStringToListData(newsDatasJsonArray);

		if (hisList != null && hisList.size() > 0) {
			for (String news : hisList) {
				FeedItem item = ItemParser.parse(news);
				if (item != null) {
					list.add(item);
				}
			}
		}

		refreshOnTop(list);
	}

	@Override
	public void addOnChannelTop(String channel, Bundle extras) {
		addOnChannelTop(channel, NewsExportArgsUtil.fetchInitialTemplateList(extras));
	}

	/**
	 * These option setters write under the current scene and subscene, so they should be called
	 * after the view is set up by attributes or manualStart.
	 */
	@Override
	public void forceShowOnTop(boolean forceShowOnTop) {
		SceneOptionControl.setForceShowOnTop(sceneComm.scene, sceneComm.subscene, forceShowOnTop);
	}

	@Override
	public void forceHideIgnoreButton(boolean forceHideIgnoreButton) {
		SceneOptionControl.setForceHideIgnoreButton(sceneComm.scene, sceneComm.subscene, forceHideIgnoreButton);
	}

	@Override
	public void forceShowFullscreen(boolean showFullscreen) {
		SceneOptionControl.setForceShowFullscreen(sceneComm.scene, sceneComm.subscene, showFullscreen);
	}

	@Override
	public void forceJumpVideoDetail(boolean forceJumpVideoDetail) {
		SceneOptionControl.setForceJumpVideoDetail(sceneComm.scene, sceneComm.subscene, forceJumpVideoDetail);
	}

	@Override
	public List<String> getViewDatas() {
		if (debugLog) {
			Log.d("VideoEmbedListView", "getViewDatas");
		}
		return null;
	}

	@Override
	public void enableNoImageMode(boolean enableNoImageMode) {
		SceneOptionControl.setEnableNoImageMode(sceneComm.scene, sceneComm.subscene, enableNoImageMode);
	}
}
