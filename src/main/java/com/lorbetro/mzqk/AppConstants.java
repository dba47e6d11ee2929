/*
 * Static app-wide values: the search and hot-word request URLs, the tab category labels, extra tag
 * labels, a download title, and an ad list that stays null until some code assigns it.
 */
package com.lorbetro.mzqk;

import com.lorbetro.mzqk.bean.MyGGbean;

import java.util.List;

/**
 * app 常量
 *
 */

public class AppConstants {
    public static String searchUrl = "https://yz.m.sm.cn/s?from=PARTNER_ID&q=";
    /** The hot words, as the news list asks for them. */
    public static final String hotWordsUrl = "http://api.m.sm.cn/rest?method=tools.hot&start=1&from=YOUR_PARTNER_ID";
    public static String[] categories = new String[]{"推荐", "娱乐", "视频", "图片", "搞笑", "女人", "生活", "科技"};
    public static String[] categoryTags = new String[]{"应用", "手游"};
    public static List<MyGGbean.ListBean> adList;
    public static String downloadTitle="应用下载";
}
