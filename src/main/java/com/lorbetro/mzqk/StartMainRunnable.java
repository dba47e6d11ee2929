/*
 * Delayed task from SplashActivity that opens MainActivity with the splash's prepared intent, then
 * finishes the splash.
 */
package com.lorbetro.mzqk;

class StartMainRunnable implements Runnable {
    final SplashActivity splashActivity;

    StartMainRunnable(SplashActivity splash) {
        splashActivity = splash;
    }

    @Override
    public void run() {
        splashActivity.startActivity(splashActivity.mainIntent);
        splashActivity.finish();
    }

}
