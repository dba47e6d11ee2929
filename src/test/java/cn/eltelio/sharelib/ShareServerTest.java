/*
 * Checks, against TestServer, how ParamsUtils sends eltelio URLs to the server named in the
 * mzqk.server property, and how ShortUrl makes and resolves short links. Each test starts
 * TestServer first. The shorten helper turns ShortUrl's callback into a return value.
 */
package cn.eltelio.sharelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import com.lorbetro.mzqk.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ShareServerTest {

    @Test
    public void requestsGoToTheServerSettingWhenSet() throws Exception {
        String server = TestServer.start().url();
        // The host is swapped for the server URL, and the path and query are kept.
        assertEquals(server + "share/list?page=1", ParamsUtils.url("http://share.eltelio.cn/share/list?page=1"));
        assertEquals(server, ParamsUtils.url("http://img.eltelio.cn"));
        // With the property cleared, url returns its input unchanged.
        System.clearProperty("mzqk.server");
        assertEquals("http://share.eltelio.cn/share/list?page=1", ParamsUtils.url("http://share.eltelio.cn/share/list?page=1"));
        // TestServer is started again so that later tests run with it in place.
        TestServer.start();
    }

    private static ShortUrlResult[] shorten(String... urls) {
        // A one-element array lets the anonymous callback hand its result out. results[0] is read
        // right after shorten returns, so the callback must have run by then, or null comes back.
        ShortUrlResult[][] results = {null};
        ShortUrl.shorten(new ArrayList<>(Arrays.asList(urls)), new RequestCallback<ShortUrlResult[], String>() {
            @Override
            public void onSuccess(ShortUrlResult[] result) {
                results[0] = result;
            }

            @Override
            public void onError(RequestError error, String message) {
                results[0] = new ShortUrlResult[0];
                assertEquals(400, error.getCode());
            }
        });
        return results[0];
    }

    @Test
    public void shortLinksAreMadeOncePerUrlAndResolve() throws Exception {
        TestServer.start();
        ShortUrlResult[] first = shorten("http://share.eltelio.cn/p?id=1", "http://share.eltelio.cn/p?id=2");
        assertEquals("http://share.eltelio.cn/p?id=2", first[1].longUrl);
        assertNotEquals(first[0].shortUrl, first[1].shortUrl);
        // Shortening the same long URL again gives the same short link.
        assertEquals(first[0].shortUrl, shorten("http://share.eltelio.cn/p?id=1")[0].shortUrl);
        // The code is everything after the first c= in the short link.
        String code = first[1].shortUrl.substring(first[1].shortUrl.indexOf("c=") + 2);
        assertEquals("http://share.eltelio.cn/p?id=2", ParamsUtils.call("share/s?c=" + code, null).getAsJsonObject().get("long").getAsString());
        // No URLs yields an empty array, whether by an empty success or by the 400 error path.
        assertEquals(0, shorten().length);
        try {
            ParamsUtils.call("share/s?c=nope", null);
            fail();
        } catch (RequestError e) {
            assertEquals(404, e.getCode());
        }
    }
}
