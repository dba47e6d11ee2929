/*
 * Forwards a tab tap's position to the adapter's listener, if one is set. The highlight changes
 * only when setSelectedIndex is called.
 */
package com.lorbetro.mzqk.adapter;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final TeileAdapter outer;
    final int position;

    TabClickListener(TeileAdapter outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (outer.tabListener != null) {
            outer.tabListener.onTabSelected(position);
        }
    }
}
