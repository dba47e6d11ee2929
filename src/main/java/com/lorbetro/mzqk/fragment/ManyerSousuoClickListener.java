package com.lorbetro.mzqk.fragment;

import android.view.View;

import butterknife.a.a_2;

/**
 * Passes the tapped view to ManyerFragment.onViewClicked so it can tell sources apart.
 */
class ManyerSousuoClickListener extends a_2 {
  final ManyerFragment fragment;

  ManyerSousuoClickListener(ManyerFragmentBinder binder, ManyerFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    fragment.onViewClicked(view);
  }

  final ManyerFragmentBinder binder;
}
