/*
 * Picks the base URL for list tracking and data calls from the event name and the list type code.
 * Each builder returns a StringBuilder that already ends in ? or &, so callers can append
 * key=value pairs directly. Type codes 1210 to 1213 get their own path and func parameter, and any
 * other code gets a bare base URL.
 */
package com.qihoo360.videosdk.url.list;

import com.qihoo360.videosdk.data.model.news.ListParams;

public class ListUrlBuilder {
	/**
	 * Same branch layout as buildDefaultUrl but on the tracking host. 1210 and 1211 add
	 * where=list, while 1212 and 1213 use srp.gif without it.
	 */
	private static StringBuilder buildShowUrl(ListParams listParams) {
		StringBuilder sb = new StringBuilder();
		if (listParams.type == 1210) {
			sb.append("http://res.qhupdate.com/360reader/disp.gif");
			sb.append("?where=list");
			sb.append("&func=zhuanti");
			sb.append("&");
		} else if (listParams.type == 1211) {
			sb.append("http://res.qhupdate.com/360reader/disp.gif");
			sb.append("?where=list");
			sb.append("&func=kuaibao");
			sb.append("&");
		} else if (listParams.type == 1212) {
			sb.append("http://res.qhupdate.com/360reader/srp.gif");
			sb.append("?func=intexplore_card");
			sb.append("&");
		} else if (listParams.type == 1213) {
			sb.append("http://res.qhupdate.com/360reader/srp.gif");
			sb.append("?func=intexplore_news");
			sb.append("&");
		} else {
			sb.append("http://res.qhupdate.com/360reader/disp.gif?");
		}
		return sb;
	}

	// "show" events go to the display tracker, everything else to the api endpoint
	public static StringBuilder buildUrl(ListParams listParams, String func) {
		// func must be non-null, and the match is exact and case-sensitive, so "Show" takes the
		// default branch.
		if (func.equals("show")) {
			return buildShowUrl(listParams);
		} else {
			return buildDefaultUrl(listParams);
		}
	}

	private static StringBuilder buildDefaultUrl(ListParams listParams) {
		StringBuilder sb = new StringBuilder();
		if (listParams.type == 1210) {
			sb.append("http://api.look.360.cn/srv/c");
			sb.append("?where=list");
			sb.append("&func=zhuanti");
			sb.append("&");
		} else if (listParams.type == 1211) {
			sb.append("http://api.look.360.cn/srv/c");
			sb.append("?where=list");
			sb.append("&func=kuaibao");
			sb.append("&");
		} else if (listParams.type == 1212) {
			sb.append("http://api.look.360.cn/srv/c2");
			sb.append("?func=intexplore_card");
			sb.append("&");
		} else if (listParams.type == 1213) {
			sb.append("http://api.look.360.cn/srv/c2");
			sb.append("?func=intexplore_news");
			sb.append("&");
		} else {
			sb.append("http://api.look.360.cn/srv/c?");
		}
		return sb;
	}
}
