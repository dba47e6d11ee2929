/*
 * Set by MainFragmentBinder on the tv_00hongbao view; each tap that Butter Knife's debouncing base
 * lets through goes to MainFragment.onViewClicked with that view.
 */
package com.lorbetro.mzqk.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainHongbaoClickListener extends DebouncingOnClickListener {
  final MainFragment fragment;

  MainHongbaoClickListener(MainFragmentBinder binder, MainFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }

  final MainFragmentBinder binder;
}
