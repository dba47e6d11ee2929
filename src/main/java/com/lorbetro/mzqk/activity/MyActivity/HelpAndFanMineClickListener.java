/*
 * Click handler holding its HelpAndFanActivity; each click commits a fragment transaction on that
 * activity's support fragment manager.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.view.View;

import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.fragment.GongLueFragment;

/**
 * 我的反馈: shows the questions the user sent (GongLueFragment) below the help list.
 */
class HelpAndFanMineClickListener implements View.OnClickListener {
    final HelpAndFanActivity activity;

    HelpAndFanMineClickListener(HelpAndFanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // replace rather than add, so repeated clicks leave one GongLueFragment in fl_help_mine
        // instead of stacking copies.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_help_mine, new GongLueFragment()).commit();
    }
}
