/*
 * Exercises SDK services that work without a feed view, against TestServer, which setUp starts
 * after VideoSDK.init with empty options. The in-view news test plays the host side of a broadcast
 * exchange. showNews sends a request broadcast, and reply sends each answer under the app's
 * NEWS_SDK_BROADCAST permission, then idles the main looper so the receivers have run before the
 * next step. The other tests check the share intent and its short link, the related-video request
 * and how it encodes the url, and that a report reaches the tracker as VideoApi records it.
 */
package com.qihoo360.videosdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.lorbetro.mzqk.TestServer;
import com.qihoo360.videosdk.data.Reporter;
import com.qihoo360.videosdk.export.InViewNewsControl;
import com.qihoo360.videosdk.export.support.SceneCommData;
import com.qihoo360.videosdk.request.Request;
import com.qihoo360.videosdk.request.RequestFactory;
import com.qihoo360.videosdk.share.ShareParams;
import com.qihoo360.videosdk.share.ShareUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.VideoApi;

@RunWith(RobolectricTestRunner.class)
public class VideoSdkServicesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        VideoSDK.init(app, new Bundle());
        TestServer.start();
    }

    /**
     * Every reply carries KEY_NEWS_RET true; idling delivers the broadcast at once, so the
     * callbacks have run when this returns.
     */
    private void reply(String action, long id) {
        app.sendBroadcast(new Intent(action).putExtra("KEY_NEWS_ID", id).putExtra("KEY_NEWS_RET", true),
                app.getPackageName() + ".permission.NEWS_SDK_BROADCAST");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void inViewNewsGoesOutUnderTheAppsPermissionAndEachReplyReachesItsCallback() {
        List<String> told = new ArrayList<>();
        // Must come before showNews; after uninit at the end, replies reach no callback.
        InViewNewsControl.init(app);
        InViewNewsControl.Callback callback = new InViewNewsControl.Callback() {
            @Override
            public void onShow(long newsId, boolean newsAvailable) {
                told.add("show " + newsId + " " + newsAvailable);
            }

            @Override
            public void onOk(long newsId) {
                told.add("ok " + newsId);
            }

            @Override
            public void onCancel(long newsId) {
                told.add("cancel " + newsId);
            }
        };
        InViewNewsControl.showNews(7, "{\"title\":\"t\"}", callback);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The request is the most recent broadcast sent.
        Intent request = sent.get(sent.size() - 1);
        assertEquals("ACTION_QIHOO_NEWSDK_SHOW_NEWS_IN_VIEW", request.getAction());
        assertEquals(7, request.getLongExtra("KEY_NEWS_ID", 0));
        assertEquals("{\"title\":\"t\"}", request.getStringExtra("KEY_NEWS_JSON_STR"));

        // Show 7 is passed on with true; ok 8 matches no task and is dropped; ok 7 is passed on.
        reply("ACTION_QIHOO_NEWSDK_SHOW_NEWS_IN_VIEW_SHOW", 7);
        reply("ACTION_QIHOO_NEWSDK_SHOW_NEWS_IN_VIEW_OK", 8);
        reply("ACTION_QIHOO_NEWSDK_SHOW_NEWS_IN_VIEW_OK", 7);
        // The ok ended task 7, so its callback is let go; a cancel ends a task too.
        reply("ACTION_QIHOO_NEWSDK_SHOW_NEWS_IN_VIEW_CANCEL", 7);
        // For task 9, the cancel is passed on and ends it, so the ok after it is dropped. Task 10
        // is still open at uninit, yet its ok is dropped too.
        InViewNewsControl.showNews(9, "{}", callback);
        reply("ACTION_QIHOO_NEWSDK_SHOW_NEWS_IN_VIEW_CANCEL", 9);
        reply("ACTION_QIHOO_NEWSDK_SHOW_NEWS_IN_VIEW_OK", 9);
        InViewNewsControl.showNews(10, "{}", callback);
        InViewNewsControl.uninit(app);
        reply("ACTION_QIHOO_NEWSDK_SHOW_NEWS_IN_VIEW_OK", 10);
        // Three callbacks result from eight replies.
        assertEquals("[show 7 true, ok 7, cancel 9]", told.toString());
    }

    @Test
    public void aShareGetsAShortLinkThatResolvesToThePageAndGoesToItsTarget() throws Exception {
        ShareParams params = new ShareParams();
        params.type = 1;
        params.context = app;
        params.data = new ShareParams.Data();
        params.data.kind = "video";
        params.data.title = "黄山日出";
        params.data.summary = "云海翻涌";
        params.data.url = "http://v.sj.360.cn/video/v01";
        ShareUtils.share(params);
        // The share activity starts only after the short link has come back from the server on
        // another thread, so the test waits for it.
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.tencent.mm", share.getPackage());
        // A video goes to WeChat with its title alone and the default picture.
        String[] text = share.getStringExtra(Intent.EXTRA_TEXT).split("\n");
        assertEquals("黄山日出", text[0]);
        // The second line of the text is the short link.
        assertTrue(text[1].startsWith("http://m.look.360.cn/surl?k="));
        assertEquals("http://img.share.example/d/inn/c9b366f8/share_icon.png", share.getStringExtra("imageUrl"));
        // Fetching the short link returns the original video url plus a newline, so the link maps
        // back to the page.
        assertEquals("http://v.sj.360.cn/video/v01\n", new Request() {
            @Override
            public String buildUrl() {
                return text[1];
            }
        }.send());
    }

    @Test
    public void relatedVideosComeFromTheSameCategoryAndReportsReachTheTracker() throws Exception {
        // send returns the body as a string, and its data array holds the related videos.
        JSONArray related = new JSONObject(RequestFactory.createRelateRequest("http://v.sj.360.cn/video/f02", null).send())
                .getJSONArray("data");
        // Five videos whose ids start with f, like f02, and never f02 itself.
        assertEquals(5, related.length());
        for (int i = 0; i < related.length(); i++) {
            assertTrue(related.getJSONObject(i).getString("id").startsWith("f"));
            assertFalse(related.getJSONObject(i).getString("id").equals("f02"));
        }
        // A video url with its own query goes as one value.
        String url = "http://v.sj.360.cn/video/f02?from=list&pos=3";
        // Reading the url parameter back gives the whole url, so its own &pos=3 was encoded rather
        // than split off as a parameter of the request.
        assertEquals(url, Uri.parse(RequestFactory.createRelateRequest(url, null).buildUrl()).getQueryParameter("url"));

        SceneCommData scene = new SceneCommData();
        scene.scene = 301;
        // Scene 301 and action refresh_pull, plus the channel as a ready-made query fragment.
        Reporter.report(app, scene, "refresh_pull", "&channel=video");
        // Waits until VideoApi holds a report with all four fields; where=list comes from neither
        // argument, so the SDK adds it.
        TestServer.await(() -> {
            for (Map<String, String> report : VideoApi.reports()) {
                if ("refresh_pull".equals(report.get("act")) && "301".equals(report.get("scene"))
                        && "video".equals(report.get("channel")) && "list".equals(report.get("where"))) {
                    return true;
                }
            }
            return false;
        });
    }
}
