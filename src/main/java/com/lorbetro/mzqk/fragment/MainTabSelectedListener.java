/*
 * Connects the category strip's adapter to the home fragment's news list.
 */
package com.lorbetro.mzqk.fragment;

import com.lorbetro.mzqk.adapter.TeileAdapter;

/**
 * A tapped category moves the strip's highlight and switches the news list to that category.
 */
class MainTabSelectedListener implements TeileAdapter.TabSelectionListener {
  final MainFragment fragment;

  MainTabSelectedListener(MainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onTabSelected(int position) {
    fragment.adapter.setSelectedIndex(position);
    // position must be a valid index of tabTitles; the news list is reloaded only after the
    // highlight has moved.
    fragment.newsListFragment.setCategory(fragment.tabTitles[position]);
  }
}
