package com.lorbetro.mzqk.fragment;

import android.view.View;

import butterknife.a.a_2;

/**
 * Forwards the tapped view unchanged to MainFragment.onViewClicked, shared by all five listeners.
 */
class MainCoujiangClickListener extends a_2 {
  final MainFragment fragment;

  MainCoujiangClickListener(MainFragmentBinder binder, MainFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    fragment.onViewClicked(view);
  }

  final MainFragmentBinder binder;
}
