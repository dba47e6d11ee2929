/*
 * Holds the home fragment so that an ad load failure can reach its ad view.
 */
package com.lorbetro.mzqk.fragment;

import android.view.View;

import com.db.ta.sdk.TmListener;

/**
 * Of the ad callbacks, only onLoadFailed does anything: it hides the home tab's ad.
 */
class MainAdListener implements TmListener {
  /**
   * Set once; tmAwView must already be bound when onLoadFailed runs.
   */
  final MainFragment fragment;

  MainAdListener(MainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onReceiveAd() {
  }

  @Override
  public void onFailedToReceiveAd() {
  }

  @Override
  public void onLoadFailed() {
    // GONE rather than INVISIBLE, so the failed ad takes no space in the layout.
    fragment.tmAwView.setVisibility(View.GONE);
  }

  @Override
  public void onCloseClick() {
  }

  @Override
  public void onAdClick() {
  }

  @Override
  public void onAdExposure() {
  }
}
