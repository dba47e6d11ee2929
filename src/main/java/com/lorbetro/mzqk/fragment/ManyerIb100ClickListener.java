/*
 * Set by ManyerFragmentBinder on the ib_100hongbao image view; each tap that Butter Knife's
 * debouncing base lets through goes to ManyerFragment.onViewClicked with that view.
 */
package com.lorbetro.mzqk.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ManyerIb100ClickListener extends DebouncingOnClickListener {
  final ManyerFragment fragment;

  ManyerIb100ClickListener(ManyerFragmentBinder binder, ManyerFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }

  final ManyerFragmentBinder binder;
}
