package com.lorbetro.mzqk.fragment;

import android.view.View;

import butterknife.a.a_2;

/**
 * Forwards the tapped view unchanged to ManyerFragment.onViewClicked, the shared click handler.
 */
class ManyerCoujiangClickListener extends a_2 {
  final ManyerFragment fragment;

  ManyerCoujiangClickListener(ManyerFragmentBinder binder, ManyerFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    fragment.onViewClicked(view);
  }

  final ManyerFragmentBinder binder;
}
