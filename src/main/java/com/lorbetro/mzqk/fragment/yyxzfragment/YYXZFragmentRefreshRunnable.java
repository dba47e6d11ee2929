/*
 * Shows the refresh spinner and starts the fragment's load in one step, for initView to post to
 * the refresh layout.
 */
package com.lorbetro.mzqk.fragment.yyxzfragment;

class YYXZFragmentRefreshRunnable implements Runnable {
    final YYXZFragment fragment;
    YYXZFragmentRefreshRunnable(YYXZFragment yyxzFragment) {
       fragment = yyxzFragment;
    }
    @Override
    public void run() {
         fragment.swipeRefreshLayout.setRefreshing(true);
         fragment.onRefresh();
    }
}
