package com.lorbetro.mzqk.fragment;

import android.view.View;

import butterknife.a.a_2;

/**
 * Forwards the tap and its view to MainFragment's shared onViewClicked handler.
 */
class MainHongbaoClickListener extends a_2 {
  final MainFragment fragment;

  MainHongbaoClickListener(MainFragmentBinder binder, MainFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    fragment.onViewClicked(view);
  }

  final MainFragmentBinder binder;
}
