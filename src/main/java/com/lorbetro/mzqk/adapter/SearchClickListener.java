/*
 * Handles a tap on a history entry by logging a click_search analytics event, then opening the
 * search URL for the stored name.
 */
package com.lorbetro.mzqk.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.lorbetro.mzqk.AppConstants;

class SearchClickListener implements View.OnClickListener {

	final HistoryOrderAdapter adapter;
	final Context context;
	final String name;

	SearchClickListener(HistoryOrderAdapter adapter, Context context, String name) {
		this.adapter = adapter;
		this.context = context;
		this.name = name;
	}

	@Override
	public void onClick(View v) {
		adapter.eventParams.put("type", "搜索后");
		MobclickAgent.onEvent(context, "click_search", adapter.eventParams);

		// The name is URL-encoded before it is appended to the search base, so "a b" becomes
		// "a%20b".
		adapter.detailIntent.putExtra("url", AppConstants.searchUrl + Uri.encode(name));
		context.startActivity(adapter.detailIntent);
	}
}
