/*
 * Declares the app server's form-post endpoints as a Retrofit interface, with one shared
 * implementation built lazily over Httpget's client. Every call sends its HashMap as URL-encoded
 * form fields to a path relative to BASE_URL. Gson decodes the JSON reply into BaseEntity of the
 * declared type. Each method returns an RxJava 2 Observable that sends its request on
 * subscription, so nothing reaches the server until a caller subscribes. Because the client is
 * Httpget's, the interceptor there can move every call to another host.
 */
package com.lorbetro.mzqk.net;

import com.lorbetro.mzqk.bean.HelpListsBean;
import com.lorbetro.mzqk.bean.JiangLiBean;
import com.lorbetro.mzqk.bean.LoginBean;
import com.lorbetro.mzqk.bean.MYBean;
import com.lorbetro.mzqk.bean.MyGGbean;
import com.lorbetro.mzqk.bean.NewXQBean;
import com.lorbetro.mzqk.bean.NewsListBean;
import com.lorbetro.mzqk.bean.SoDaoBean;
import com.lorbetro.mzqk.bean.StudentListBean;
import com.lorbetro.mzqk.bean.TiXianBean;
import com.lorbetro.mzqk.bean.YYListBean;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The app server's requests, each posting its parameters as a form. Signed-in requests carry sso;
 * money is in fen. The address is BASE_URL unless the server setting names another (see Httpget).
 */
public interface RetroFactory {
    String BASE_URL = "https://api.lorbetro.com/mzqk/";

    /**
     * Returns the same proxy on every call; building it here each time would repeat the Retrofit
     * setup.
     */
    static RetroFactory getInstance() {
        return Instance.FACTORY;
    }

    /**
     * Holder class: the JVM initializes FACTORY on the first access from getInstance, once and
     * thread-safely, so loading the interface alone builds nothing.
     */
    final class Instance {
        static final RetroFactory FACTORY = new Retrofit.Builder().baseUrl(BASE_URL).client(Httpget.client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(RetroFactory.class);
    }

    /** p package, c channel, sso: the app the channel promotes (empty url: none). */
    @FormUrlEncoded
    @POST("app/channel")
    Observable<BaseEntity<YYListBean>> getChannel(@FieldMap HashMap<String, Object> params);

    /** ty type, m = md5(salt + sign key + ty), sso: credits the award of that type. */
    @FormUrlEncoded
    @POST("money/award")
    Observable<BaseEntity<JiangLiBean>> getAward(@FieldMap HashMap<String, Object> params);

    /** ad_type and the device's values: the ads of that type. */
    @FormUrlEncoded
    @POST("ad/list")
    Observable<BaseEntity<NewsListBean>> getBaiGD(@FieldMap HashMap<String, Object> params);

    /** sso, devid, v: the app's own ads. */
    @FormUrlEncoded
    @POST("ad/own")
    Observable<BaseEntity<MyGGbean>> getMyGG(@FieldMap HashMap<String, Object> params);

    /** type (1 apps, 2 games), num per page, id page from 1: the download list. */
    @FormUrlEncoded
    @POST("app/list")
    Observable<BaseEntity<List<YYListBean>>> getYYList(@FieldMap HashMap<String, Object> params);

    /** sso: the feedback this user sent. */
    @FormUrlEncoded
    @POST("help/feedbacks")
    Observable<BaseEntity<HelpListsBean>> getFanKuiList(@FieldMap HashMap<String, Object> params);

    /** phone, code (from getSMS), blackbox, devid, v: signs in, making the account if new. */
    @FormUrlEncoded
    @POST("user/login")
    Observable<BaseEntity<LoginBean>> getLogin(@FieldMap HashMap<String, Object> params);

    /** phone, devid, v: sends a sign-in code to the phone. */
    @FormUrlEncoded
    @POST("user/sms")
    Observable<BaseEntity<MYBean>> getSMS(@FieldMap HashMap<String, Object> params);

    /** platform (wx/qq), openid, sign = md5(salt + platform + openid), [nick], [head]: signs in. */
    @FormUrlEncoded
    @POST("user/login3")
    Observable<BaseEntity<LoginBean>> getLogingThree(@FieldMap HashMap<String, Object> params);

    /** sso: the friends this user invited (MyGGbean.array). */
    @FormUrlEncoded
    @POST("user/friends")
    Observable<BaseEntity<MyGGbean>> getFriendList(@FieldMap HashMap<String, Object> params);

    /** sso: this user's apprentices, the best earner first. */
    @FormUrlEncoded
    @POST("user/students")
    Observable<BaseEntity<List<StudentListBean>>> getStudentList(@FieldMap HashMap<String, Object> params);

    /** sso, yqm (the inviter's code): records who invited this user. */
    @FormUrlEncoded
    @POST("user/invite")
    Observable<BaseEntity<MYBean>> submitInviteCode(@FieldMap HashMap<String, Object> params);

    /** sso, phone: sends a code for binding the phone to this account. */
    @FormUrlEncoded
    @POST("user/bind/sms")
    Observable<BaseEntity<MYBean>> getPhoneSms(@FieldMap HashMap<String, Object> params);

    /** sso, phone, code, [yqm]: binds the phone (and the inviter) to this account. */
    @FormUrlEncoded
    @POST("user/bind")
    Observable<BaseEntity<MYBean>> bindPhone(@FieldMap HashMap<String, Object> params);

    /** sso: this user's profile, money = balance. */
    @FormUrlEncoded
    @POST("user/info")
    Observable<BaseEntity<StudentListBean>> getMyInfo(@FieldMap HashMap<String, Object> params);

    /** sso, [birthday], [phone], [head], [wechatId], [sex]: saves the given fields. */
    @FormUrlEncoded
    @POST("user/info/save")
    Observable<BaseEntity<StudentListBean>> saveMyInfo(@FieldMap HashMap<String, Object> params);

    /** sso: the help items. */
    @FormUrlEncoded
    @POST("help/list")
    Observable<BaseEntity<HelpListsBean>> getHelpList(@FieldMap HashMap<String, Object> params);

    /** sso, phone, mail, content: stores a feedback. */
    @FormUrlEncoded
    @POST("help/submit")
    Observable<BaseEntity<MYBean>> submitHelp(@FieldMap HashMap<String, Object> params);

    /** sso, type: starts an earning task, its token in LoginBean.wMd5. */
    @FormUrlEncoded
    @POST("money/start")
    Observable<BaseEntity<LoginBean>> startManey(@FieldMap HashMap<String, Object> params);

    /** sso, wMd5: ends the task and credits its award. */
    @FormUrlEncoded
    @POST("money/reward")
    Observable<BaseEntity<LoginBean>> getManeyReward(@FieldMap HashMap<String, Object> params);

    /** sso, wMd5: gives the task up without award. */
    @FormUrlEncoded
    @POST("money/quit")
    Observable<BaseEntity<LoginBean>> quitManey(@FieldMap HashMap<String, Object> params);

    /** sso, money, name, account (Alipay): withdraws, refused past the balance. */
    @FormUrlEncoded
    @POST("money/withdraw")
    Observable<BaseEntity<TiXianBean>> withdraw(@FieldMap HashMap<String, Object> params);

    /** category, p page from 1, num per page, sso: news and the ads between them. */
    @FormUrlEncoded
    @POST("news/list")
    Observable<BaseEntity<NewsListBean>> getNewsList(@FieldMap HashMap<String, Object> params);

    /** id, sso: one article. */
    @FormUrlEncoded
    @POST("news/detail")
    Observable<BaseEntity<NewXQBean>> getNewsDetail(@FieldMap HashMap<String, Object> params);

    /** q words, p page from 1: search results. */
    @FormUrlEncoded
    @POST("search/list")
    Observable<BaseEntity<SoDaoBean>> getSearchList(@FieldMap HashMap<String, Object> params);

    /** v version code: the newer app's download (url), or an error when this is the newest. */
    @FormUrlEncoded
    @POST("app/update")
    Observable<BaseEntity<YYListBean>> getUpdate(@FieldMap HashMap<String, Object> params);

    /** sso: the credits mall's page for this user (url) and the user's credits (count). */
    @FormUrlEncoded
    @POST("money/duiba")
    Observable<BaseEntity<com.lorbetro.mzqk.bean.DuiBaBean>> getDuiBa(@FieldMap HashMap<String, Object> params);
}
