/*
 * Splash screen. If phone-state permission is already held, it saves the device ID through
 * DeviceUtils; otherwise it requests that permission. Either way, StartMainRunnable is then posted
 * to open MainActivity. If any step throws, MainActivity opens at once and the splash finishes.
 * Back and Home presses are consumed while the splash shows.
 */
package com.lorbetro.mzqk;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import com.lorbetro.mzqk.base.BaseActivity;
import com.lorbetro.mzqk.uctils.DebugLog;
import com.lorbetro.mzqk.uctils.DeviceUtils;
import com.lorbetro.mzqk.uctils.PermissionUtil;

/**
 * 啟動页
 */
public class SplashActivity extends BaseActivity {
    /**
     * Built in initData and read by StartMainRunnable, so it must exist before that runnable runs.
     */
    Intent mainIntent;
    Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        mainIntent = new Intent(this, MainActivity.class);
        try {
            boolean granted = PermissionUtil.hasPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE});
            if (granted) {
                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                DeviceUtils.saveDeviceId(this, telephonyManager.getDeviceId());
            } else {
                PermissionUtil.requestPermissions(this, 0, new String[]{Manifest.permission.READ_PHONE_STATE});
            }
            // MainActivity opens after 2000 ms whether or not the permission is granted, unless
            // this splash is destroyed first (a recreated one posts its own).
            handler.postDelayed(new StartMainRunnable(this), 2000);
        } catch (Exception e) {
            DebugLog.log(e.toString());
            startActivity(mainIntent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every callback and message this handler holds, including the
        // pending start.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so Back cannot leave the splash early.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {// 监控/拦截/屏蔽返回键和Home键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
