/*
 * Background thread that gets AppInfoUtils' app info and saves it with DeviceUtils;
 * MainActivity.initData starts it.
 */
package com.lorbetro.mzqk;

import com.lorbetro.mzqk.uctils.AppInfoUtils;
import com.lorbetro.mzqk.uctils.DeviceUtils;

class InitThread extends Thread {
    final MainActivity activity;

    InitThread(MainActivity mainActivity) {
        activity = mainActivity;
    }


    @Override
    public void run() {
        DeviceUtils.saveAppInfo(activity, AppInfoUtils.getAppInfo());
    }
}
