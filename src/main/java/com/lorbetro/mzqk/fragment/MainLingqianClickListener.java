package com.lorbetro.mzqk.fragment;

import android.view.View;

import butterknife.a.a_2;

/**
 * Sends the click to MainFragment.onViewClicked, which must branch on the view passed.
 */
class MainLingqianClickListener extends a_2 {
  final MainFragment fragment;

  MainLingqianClickListener(MainFragmentBinder binder, MainFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    fragment.onViewClicked(view);
  }

  final MainFragmentBinder binder;
}
