/*
 * Set by ManyerFragmentBinder on the tv_lingqian view; each tap that Butter Knife's debouncing
 * base lets through goes to ManyerFragment.onViewClicked with that view.
 */
package com.lorbetro.mzqk.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ManyerLingqianClickListener extends DebouncingOnClickListener {
  final ManyerFragment fragment;

  ManyerLingqianClickListener(ManyerFragmentBinder binder, ManyerFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }

  final ManyerFragmentBinder binder;
}
