package com.lorbetro.mzqk.fragment;

import android.view.View;

import butterknife.a.a_2;

/**
 * Forwards the tapped view to ManyerFragment.onViewClicked, shared by all six click listeners.
 */
class ManyerIb100ClickListener extends a_2 {
  final ManyerFragment fragment;

  ManyerIb100ClickListener(ManyerFragmentBinder binder, ManyerFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    fragment.onViewClicked(view);
  }

  final ManyerFragmentBinder binder;
}
