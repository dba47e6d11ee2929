package com.lorbetro.mzqk.fragment;

import android.view.View;

import butterknife.a.a_2;

/**
 * Passes the tapped view on to MainFragment.onViewClicked, which tells the five apart.
 */
class MainSousuoClickListener extends a_2 {
  final MainFragment fragment;

  MainSousuoClickListener(MainFragmentBinder binder, MainFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    fragment.onViewClicked(view);
  }

  final MainFragmentBinder binder;
}
