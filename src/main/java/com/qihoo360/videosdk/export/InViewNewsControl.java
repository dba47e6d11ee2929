package com.qihoo360.videosdk.export;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.qihoo360.videosdk.VideoSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * Bridges in-view news requests and their replies over permission-guarded broadcasts, matching
 * each reply to its callback by news id.
 */
public class InViewNewsControl {
	public interface Callback {
		void onShow(long newsId, boolean newsAvailable);

		void onOk(long newsId);

		void onCancel(long newsId);
	}

	private static final boolean DEBUG = VideoSDK.isDebug();

	/**
	 * Keyed by the taskId passed to showNews; a later showNews with the same id replaces the
	 * earlier callback, and an ok or cancel reply removes it.
	 */
	private static final Map<Long, Callback> callbacks = new HashMap<Long, Callback>();

	/**
	 * Unknown actions leave actionType at 0, so no callback method runs even if one is stored
	 * under id 0.
	 */
	static final void dispatchAction(Intent intent) {
		long newsId = 0;
		boolean newsAvailable = false;
		int actionType = 0;
		Bundle bundle = intent.getExtras();
		if (intent.getAction().equals("ACTION_QIHOO_NEWSDK_SHOW_NEWS_IN_VIEW_SHOW")) {
			actionType = 1;
			newsId = bundle.getLong("KEY_NEWS_ID", 0);
			newsAvailable = bundle.getBoolean("KEY_NEWS_RET", false);
		} else if (intent.getAction().equals("ACTION_QIHOO_NEWSDK_SHOW_NEWS_IN_VIEW_OK")) {
			actionType = 2;
			newsId = bundle.getLong("KEY_NEWS_ID", 0);
		} else if (intent.getAction().equals("ACTION_QIHOO_NEWSDK_SHOW_NEWS_IN_VIEW_CANCEL")) {
			actionType = 3;
			newsId = bundle.getLong("KEY_NEWS_ID", 0);
		}
		// Ok and cancel end the task, so its callback is let go.
		Callback callback = actionType >= 2 ? callbacks.remove(newsId) : callbacks.get(newsId);
		if (callback != null) {
			if (actionType == 1) {
				callback.onShow(newsId, newsAvailable);
			} else if (actionType == 2) {
				callback.onOk(newsId);
			} else if (actionType == 3) {
				callback.onCancel(newsId);
			}
		}
	}

	private static final BroadcastReceiver newsReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			InViewNewsControl.dispatchAction(intent);
		}
	};

	public static void init(Context context) {
		try {
			IntentFilter filter = new IntentFilter();
			filter.addAction("ACTION_QIHOO_NEWSDK_SHOW_NEWS_IN_VIEW_SHOW");
			filter.addAction("ACTION_QIHOO_NEWSDK_SHOW_NEWS_IN_VIEW_OK");
			filter.addAction("ACTION_QIHOO_NEWSDK_SHOW_NEWS_IN_VIEW_CANCEL");
			// Only senders holding this package-specific permission can deliver to the receiver.
			// From Android 8 the receiver is marked as taking broadcasts from outside; apps that
			// target Android 14 must say so, or the registration throws.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				context.registerReceiver(newsReceiver, filter, VideoSDK.getPkgName() + ".permission.NEWS_SDK_BROADCAST", null, Context.RECEIVER_EXPORTED);
			} else {
				context.registerReceiver(newsReceiver, filter, VideoSDK.getPkgName() + ".permission.NEWS_SDK_BROADCAST", null);
			}
		} catch (Exception e) {
			// ignore
		}
	}

	/**
	 * The callback is stored before sending so a reply can always find it; with no SDK context
	 * nothing is sent but the callback stays stored.
	 */
	public static void showNews(final long taskId, String dataJson, final Callback callback) {
		if (DEBUG) {
			Log.d("InViewNewsControl", "InViewNewsControl#showNews taskId:" + taskId);
		}
		callbacks.put(taskId, callback);
		Intent intent = new Intent("ACTION_QIHOO_NEWSDK_SHOW_NEWS_IN_VIEW");
		Bundle bundle = new Bundle();
		bundle.putLong("KEY_NEWS_ID", taskId);
		bundle.putString("KEY_NEWS_JSON_STR", dataJson);
		intent.putExtras(bundle);
		Context ctx = VideoSDK.getContext();
		if (ctx != null) {
			// Only receivers holding the same permission get the request.
			ctx.sendBroadcast(intent, VideoSDK.getPkgName() + ".permission.NEWS_SDK_BROADCAST");
		}
	}

	public static void uninit(Context context) {
		try {
			context.unregisterReceiver(newsReceiver);
		} catch (Exception e) {
			// ignore
		}
	}
}
