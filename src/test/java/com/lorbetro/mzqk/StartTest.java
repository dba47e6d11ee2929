/*
 * Checks the app's start under Robolectric. It first confirms that the running Application is
 * MyApplictation, that it handed itself to VideoSDK, and that ToastUtils works without a test
 * calling init. It then checks how SplashActivity handles READ_PHONE_STATE. When the permission is
 * granted, the splash stores the telephony device id and starts MainActivity two seconds later;
 * the test sees this by advancing the main looper's clock. When it is denied, the splash requests
 * the permission and stores no id.
 */
package com.lorbetro.mzqk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.lorbetro.mzqk.uctils.DeviceUtils;
import com.lorbetro.mzqk.uctils.ToastUtils;
import com.qihoo360.videosdk.VideoSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The start: the Application and its Tinker delegate, then the splash screen reaching MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void applicationRunsItsDelegate() {
        assertTrue(app instanceof MyApplictation);
        // assertSame requires the very same object, so the application passed itself in rather
        // than some other context.
        assertSame(app, VideoSDK.getContext());
        // This test never calls ToastUtils.init, so it passes only if application start already
        // gave ToastUtils a context.
        ToastUtils.show("ok");
        assertEquals("ok", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void splashSavesTheDeviceIdWhenAllowedAndOpensMainAfterTwoSeconds() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(TelephonyManager.class)).setDeviceId("860000000000001");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // idle() runs only tasks that are already due, so the delayed start of MainActivity stays
        // queued and the next assertion finds no started activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("860000000000001", DeviceUtils.getDeviceId(app));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Advancing the paused clock by 2000 ms releases the delayed post. A shorter delay in the
        // splash would still pass; a longer one would fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAsksForThePhoneStateWhenNotAllowed() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE},
                shadowOf(splash).getLastRequestedPermission().requestedPermissions);
        // Reads the "device" preferences directly. The default "" comes back only when no deviceId
        // was ever written there.
        assertEquals("", app.getSharedPreferences("device", 0).getString("deviceId", ""));
    }
}
