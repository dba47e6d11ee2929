/*
 * Covers the content endpoints: news pages and article details, search results and the search
 * page, the channel popup and update check, help items and feedback, and the ad, exposure and
 * hot-word services. Typed requests go through Calls and its Recorder. Plain URLs that the app
 * opens directly (the search page, an ad's exposure URL, the hot-word service) are fetched with
 * Httpget and read as text. Only the feedback test needs a signed-in user.
 */
package com.lorbetro.mzqk.net;

import static com.lorbetro.mzqk.net.Calls.call;
import static com.lorbetro.mzqk.net.Calls.params;
import static com.lorbetro.mzqk.net.Calls.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbetro.mzqk.AppConstants;
import com.lorbetro.mzqk.TestServer;
import com.lorbetro.mzqk.bean.HelpListsBean;
import com.lorbetro.mzqk.bean.MyGGbean;
import com.lorbetro.mzqk.bean.NewXQBean;
import com.lorbetro.mzqk.bean.NewsListBean;
import com.lorbetro.mzqk.bean.ReCiBean;
import com.lorbetro.mzqk.bean.SoDaoBean;
import com.lorbetro.mzqk.bean.YYListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContentApiTest {
    private RetroFactory api;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        api = RetroFactory.getInstance();
    }

    /**
     * Blocks until the response arrives and returns the whole body as a string.
     */
    private static String get(String url) throws Exception {
        return Httpget.executeGet(url).execute().body().string();
    }

    @Test
    public void newsIsFilteredByCategoryAndPagedAndItsArticlesOpen() {
        // Page 2 at 2 a page holds the category's third and fourth news. The first of them has id
        // 6, which the article request then opens.
        NewsListBean page = call(api.getNewsList(params("category", "推荐", "p", 2, "num", 2))).only();
        assertEquals(2, page.getList().size());
        assertEquals(6, page.getList().get(0).getId());
        assertEquals("象棋大师", page.getAds().get(0).getText());
        NewXQBean article = call(api.getNewsDetail(params("id", 6))).only();
        // Title and author are joined so that one assertion covers both.
        assertEquals("地铁三号线今日开通试运营 晨光日报", article.getTitle() + " " + article.getAuth());
        // An article id the server does not have answers 404.
        assertEquals(404, call(api.getNewsDetail(params("id", 99))).code);
    }

    @Test
    public void searchResultsAndTheSearchPageMatchTheWords() throws Exception {
        SoDaoBean found = call(api.getSearchList(params("q", "象棋"))).only();
        assertEquals("中国象棋入门教程", found.getList().get(0).getTitle());
        // Exactly one result matches the word.
        assertEquals(1, found.getList().size());
        // The search page URL is searchUrl followed by the word URL-encoded as UTF-8, and the page
        // served there mentions the word.
        assertTrue(get(AppConstants.searchUrl + URLEncoder.encode("天气", "UTF-8")).contains("天气预报 未来十五天"));
    }

    @Test
    public void theChannelPopupAndTheUpdateCheckOfferDownloads() {
        // A known channel is offered an apk to download.
        YYListBean promoted = call(api.getChannel(params("p", "com.lorbetro.mzqk", "c", "xiaomi", "sso", ""))).only();
        assertTrue(promoted.getUrl().endsWith("zxz.apk"));
        // An unknown channel gets an empty url rather than an error.
        assertEquals("", call(api.getChannel(params("p", "com.lorbetro.mzqk", "c", "other", "sso", ""))).<YYListBean>only().getUrl());
        // Version 1 is older than the server's, so an apk is offered; BaseObserverTest shows that
        // version 999 is refused instead.
        assertTrue(call(api.getUpdate(params("v", 1))).<YYListBean>only().getUrl().endsWith(".apk"));
    }

    @Test
    public void helpItemsAndTheUsersOwnFeedback() throws Exception {
        // The help list needs no sso and holds four items.
        assertEquals(4, call(api.getHelpList(params())).<HelpListsBean>only().getHelpList().size());
        String sso = signIn("13700000001").getSso();
        // Content of a single space is refused with 400, so whitespace-only feedback does not
        // count as content.
        assertEquals(400, call(api.submitHelp(params("sso", sso, "content", " "))).code);
        // An empty mail is accepted alongside the phone.
        call(api.submitHelp(params("sso", sso, "phone", "13700000001", "mail", "", "content", "无法提现"))).only();
        HelpListsBean mine = call(api.getFanKuiList(params("sso", sso, "devid", "d", "v", 1))).only();
        // The user's feedback list shows the submitted content as its title.
        assertEquals("无法提现", mine.getHelpList().get(0).getTitle());
    }

    @Test
    public void adsHotWordsAndReportsComeFromTheServerTheSettingNames() throws Exception {
        NewsListBean ads = call(api.getBaiGD(params("ad_type", 1, "sso", ""))).only();
        String expose = ads.getAds().get(0).getExpose_url().get(0);
        // Each fetch of the exposure URL is counted; the second fetch reports a count of 2, so
        // repeated fetches are not collapsed.
        assertTrue(get(expose).contains("\"count\":1"));
        assertTrue(get(expose).contains("\"count\":2"));
        // The ad list answers even with an empty sso and holds 3 items.
        assertEquals(3, call(api.getMyGG(params("sso", "", "devid", "d", "v", "1.0"))).<MyGGbean>only().getList().size());
        // The hot-word service answers a bare JSON array, so Gson reads it through a TypeToken for
        // List<ReCiBean> instead of through the Recorder.
        List<ReCiBean> words = new Gson().fromJson(get("http://api.m.sm.cn/rest?method=tools.hot&start=1&from=YOUR_PARTNER_ID"), new TypeToken<List<ReCiBean>>() {
        }.getType());
        assertEquals("实时热点", words.get(0).getName());
        // The first group holds at least six words.
        assertTrue(words.get(0).getList().size() >= 6);
    }
}
