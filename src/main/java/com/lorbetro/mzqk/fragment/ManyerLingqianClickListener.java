package com.lorbetro.mzqk.fragment;

import android.view.View;

import butterknife.a.a_2;

/**
 * Hands the click, with its view, to ManyerFragment.onViewClicked for dispatch.
 */
class ManyerLingqianClickListener extends a_2 {
  final ManyerFragment fragment;

  ManyerLingqianClickListener(ManyerFragmentBinder binder, ManyerFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    fragment.onViewClicked(view);
  }

  final ManyerFragmentBinder binder;
}
