package com.lorbetro.mzqk.fragment;

import android.content.Intent;
import android.view.View;

/**
 * Opens one screen from the wallet tab.
 */
class MyFragmentStartClickListener implements View.OnClickListener {
  final MyFragment fragment;
  final Class<?> screen;

  MyFragmentStartClickListener(MyFragment fragment, Class<?> screen) {
    this.fragment = fragment;
    this.screen = screen;
  }

  @Override
  public void onClick(View view) {
    fragment.startActivity(new Intent(fragment.context, screen));
  }
}
