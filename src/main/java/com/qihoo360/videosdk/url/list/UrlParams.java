/*
 * Helpers that return query fragments starting with &, ready to append to a URL being built.
 */
package com.qihoo360.videosdk.url.list;

import java.net.URLEncoder;
import java.util.List;

public class UrlParams {
	public static String whereParam() {
		return "&where=list";
	}

	public static String positionParam(int position) {
		return "&ext=position_" + position;
	}

	/**
	 * 对数据转码，返回|分割的编码
	 */
	public static String encodeList(List<String> list) {
		if (list == null) {
			return null;
		} else {
			String data = "";
			for (String str : list) {
				// Each item gets a trailing |, so [a, b] becomes "a|b|" and encodes to "a%7Cb%7C";
				// an empty list gives "".
				data += str + "|";
			}
			try {
				return URLEncoder.encode(data,"utf8");
			} catch (Exception e) {
				return null;
			}
		}
	}
}
