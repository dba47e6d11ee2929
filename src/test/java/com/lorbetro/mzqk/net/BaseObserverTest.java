/*
 * Checks how BaseObserver hands results over. A list answer reaches onHandleSuccess one element at
 * a time. A refusal reaches onHandleError, whose default shows a toast and closes the progress
 * dialog it was given. A server that cannot be reached becomes code -1 with the network message.
 * The last test changes the server setting and restores it in a finally block by starting the test
 * server again.
 */
package com.lorbetro.mzqk.net;

import static com.lorbetro.mzqk.net.Calls.call;
import static com.lorbetro.mzqk.net.Calls.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.ProgressDialog;

import com.lorbetro.mzqk.TestServer;
import com.lorbetro.mzqk.base.ComposerTest;
import com.lorbetro.mzqk.bean.YYListBean;
import com.lorbetro.mzqk.uctils.ToastUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {
    @Test
    public void aListIsHandedOverOneElementAtATime() throws Exception {
        TestServer.start();
        Calls.Recorder games = call(RetroFactory.getInstance().getYYList(params("type", 2, "num", 80, "id", 1)));
        // The Recorder collected two YYListBean items, so the list in the answer was split and
        // delivered one element per call.
        assertEquals(2, games.items.size());
        assertEquals("象棋大师", ((YYListBean) games.items.get(1)).getName());
    }

    @Test
    public void aRefusalGoesToOnHandleErrorWhichToastsByDefaultAndTheDialogCloses() throws Exception {
        TestServer.start();
        ComposerTest.HostActivity activity = Robolectric.buildActivity(ComposerTest.HostActivity.class).setup().get();
        ToastUtils.init(activity);
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.show();
        // With v 999 the update check is refused. onHandleError is not overridden here, so the
        // default toast runs, and the success method throws if it is ever reached.
        RetroFactory.getInstance().getUpdate(params("v", 999)).subscribe(new BaseObserver<YYListBean>(activity, dialog) {
            @Override
            protected void onHandleSuccess(YYListBean bean) {
                throw new AssertionError("no newer version");
            }
        });
        // The subscription completes before subscribe returns, so the toast and the closed dialog
        // can be checked right away.
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theServerSettingIsReadPerRequestAndAnUnreachableServerIsANetworkError() throws Exception {
        // The setting names a server that cannot be reached. The singleton built in other tests
        // picks this up without being rebuilt, because the setting is read for each request.
        System.setProperty("mzqk.server", "http://127.0.0.1:1/");
        try {
            Calls.Recorder recorder = call(RetroFactory.getInstance().getHelpList(params()));
            assertEquals(-1, recorder.code);
            assertEquals("网络连接异常，请检查网络", recorder.msg);
        } finally {
            // Starting the test server points the setting back at it, even when an assertion above
            // has failed.
            TestServer.start();
        }
    }
}
