/*
 * Tests BaseActivity through a minimal subclass. It checks that start calls initView before
 * initData, using two flags to record the order. It then checks how the static transformer treats
 * a request by composing a one-item Observable and inspecting the static loadingDialog: the dialog
 * shows by default, stays hidden after showLoadingDialog(false), and is replaced by a toast when
 * there is no active network.
 */
package com.lorbetro.mzqk.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.lorbetro.mzqk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.Observable;

@RunWith(RobolectricTestRunner.class)
public class ComposerTest {
    /**
     * Any existing layout would do here; the hooks below only set flags.
     */
    public static class HostActivity extends BaseActivity {
        boolean viewFirst;
        boolean dataDone;

        @Override
        protected int getLayoutId() {
            return R.layout.activity_splash;
        }

        @Override
        protected void initView() {
            // Becomes true only if initData has not yet run when initView is called.
            viewFirst = !dataDone;
        }

        @Override
        protected void initData() {
            dataDone = true;
        }
    }

    private HostActivity start() {
        return Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    @Test
    public void startRunsTheViewHookBeforeInitData() {
        HostActivity activity = start();
        assertTrue(activity.dataDone);
        assertTrue(activity.viewFirst);
    }

    @Test
    public void requestShowsTheLoadingDialogOnlyWhenAsked() {
        HostActivity activity = start();
        // transformer and loadingDialog are static and shared by every BaseActivity. Dismissing
        // the dialog here stops this show from affecting the next check.
        Observable.just(1).compose(BaseActivity.transformer).subscribe();
        assertTrue(BaseActivity.loadingDialog.isShowing());
        BaseActivity.loadingDialog.dismiss();

        // The static transformer honours this per-activity setting, so the setting is read when
        // the request is subscribed, not when the transformer is created.
        activity.showLoadingDialog(false);
        Observable.just(1).compose(BaseActivity.transformer).subscribe();
        assertFalse(BaseActivity.loadingDialog.isShowing());
    }

    @Test
    public void requestWithoutNetworkToastsAndShowsNoDialog() {
        HostActivity activity = start();
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how this test models having no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertNull(ShadowToast.getLatestToast());
        // ToastUtils gets a context so that the no-network message can be shown and recorded.
        com.lorbetro.mzqk.uctils.ToastUtils.init(activity);
        Observable.just(1).compose(BaseActivity.transformer).subscribe();
        assertEquals("网络连接异常，请检查网络", ShadowToast.getTextOfLatestToast());
        assertFalse(BaseActivity.loadingDialog.isShowing());
    }
}
