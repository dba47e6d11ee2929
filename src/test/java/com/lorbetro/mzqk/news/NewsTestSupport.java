package com.lorbetro.mzqk.news;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.lorbetro.mzqk.bean.LoginBean;
import com.lorbetro.mzqk.net.RetroFactory;
import com.lorbetro.mzqk.uctils.DeviceUtils;
import com.lorbetro.mzqk.uctils.Md5;

import com.google.gson.JsonParser;
import com.lorbetro.mzqk.net.Httpget;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** Helpers of the news tests: signing in on the stub server and moving the main looper's clock. */
public final class NewsTestSupport {
    private NewsTestSupport() {
    }

    /** Signs a new WeChat user in and keeps its id and sso as the app does. */
    public static void signIn(Context context, String openId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("platform", "wx");
        params.put("openid", openId);
        params.put("sign", new Md5().md5("YOUR_SIGN_SALT" + "wx" + openId));
        LoginBean bean = RetroFactory.getInstance().getLogingThree(params).blockingFirst().getData();
        DeviceUtils.saveUid(context, bean.getUser().getU());
        DeviceUtils.saveSso(context, bean.getSso());
    }

    private static final Map<String, Integer> probes = new HashMap<>();

    /**
     * How many ad reports of a kind ("expose", "click") for ad id the app has sent so far: the
     * stub server's count, less the probes this method sent itself.
     */
    public static int reports(String kind, int id) throws Exception {
        String key = kind + id;
        probes.merge(key, 1, Integer::sum);
        String answer = Httpget.executeGet("https://ad.lorbetro.com/ad/" + kind + "?id=" + id).execute().body().string();
        return JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("count").getAsInt() - probes.get(key);
    }

    /** Runs what the main looper has due within the next ms milliseconds. */
    public static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
