package com.db.ta.sdk;

/** Stand-in for the TuiA ad listener (see TMAwView). */
public interface TmListener {
    void onReceiveAd();

    void onFailedToReceiveAd();

    void onLoadFailed();

    void onCloseClick();

    void onAdClick();

    void onAdExposure();
}
