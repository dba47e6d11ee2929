/*
 * Tinker application delegate that carries the app's start-up: the constructor passes Tinker's
 * launch data to DefaultApplicationLike, and onCreate runs the app's own initialisation after the
 * base class.
 */
package com.lorbetro.mzqk;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Intent;
import android.os.Build;

import com.lorbetro.mzqk.sdk.SdkInit;
import com.lorbetro.mzqk.uctils.ToastUtils;
import com.tencent.tinker.entry.DefaultApplicationLike;

/**
 * The application delegate that MyApplictation names for Tinker: the app's own start-up.
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class SampleApplicationLike extends DefaultApplicationLike {

    public SampleApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                                 long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        // super.onCreate runs first; then ToastUtils and then SdkInit receive the real Application
        // from getApplication, not this delegate.
        super.onCreate();
        ToastUtils.init(getApplication());
        SdkInit.init(getApplication(), false);
    }
}
