package com.lorbetro.mzqk.fragment;

import android.view.View;

import butterknife.a.a_2;

/**
 * Hands the tapped view to the single MainFragment.onViewClicked handler.
 */
class MainTemaiClickListener extends a_2 {
  final MainFragment fragment;

  MainTemaiClickListener(MainFragmentBinder binder, MainFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    fragment.onViewClicked(view);
  }

  final MainFragmentBinder binder;
}
