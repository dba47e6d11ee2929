package com.lorbetro.mzqk.fragment;

import android.view.View;

import butterknife.a.a_2;

/**
 * Routes the tapped view to ManyerFragment.onViewClicked, which all six listeners share.
 */
class ManyerTemaiClickListener extends a_2 {
  final ManyerFragment fragment;

  ManyerTemaiClickListener(ManyerFragmentBinder binder, ManyerFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    fragment.onViewClicked(view);
  }

  final ManyerFragmentBinder binder;
}
