/*
 * Reacts to ad SDK callbacks for WebListActivity. Only a load failure has an effect: it hides
 * tmAwView so no empty ad slot stays on screen. Every other callback does nothing.
 */
package com.lorbetro.mzqk.activity;

import android.view.View;

import com.db.ta.sdk.TmListener;

class WebListAdListener implements TmListener {
  WebListActivity activity;

  WebListAdListener(WebListActivity activity) {
    this.activity = activity;
  }

  public void onReceiveAd() {
  }

  public void onAdClick() {
  }

  public void onAdExposure() {
  }

  public void onFailedToReceiveAd() {
  }

  public void onCloseClick() {
  }

  public void onLoadFailed() {
    activity.tmAwView.setVisibility(View.GONE);
  }
}
