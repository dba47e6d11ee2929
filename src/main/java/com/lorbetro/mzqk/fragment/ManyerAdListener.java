/*
 * Callbacks for the ManyerFragment's TMAwView. Only a load failure acts, setting that view to GONE
 * so it takes no layout space; every other callback does nothing.
 */
package com.lorbetro.mzqk.fragment;

import android.view.View;

import com.db.ta.sdk.TmListener;

class ManyerAdListener implements TmListener {
  final ManyerFragment fragment;

  ManyerAdListener(ManyerFragment fragment) {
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
