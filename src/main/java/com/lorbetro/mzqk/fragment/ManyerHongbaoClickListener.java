package com.lorbetro.mzqk.fragment;

import android.view.View;

import butterknife.a.a_2;

/**
 * Sends the tap and its view to ManyerFragment's single onViewClicked handler.
 */
class ManyerHongbaoClickListener extends a_2 {
  final ManyerFragment fragment;

  ManyerHongbaoClickListener(ManyerFragmentBinder binder, ManyerFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    fragment.onViewClicked(view);
  }

  final ManyerFragmentBinder binder;
}
