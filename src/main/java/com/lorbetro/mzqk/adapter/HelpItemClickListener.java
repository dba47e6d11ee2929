package com.lorbetro.mzqk.adapter;

import android.content.Intent;
import android.view.View;

import com.lorbetro.mzqk.activity.MyActivity.HelpCentnetActivity;

/**
 * Opens HelpCentnetActivity for one help row.
 */
class HelpItemClickListener implements View.OnClickListener {

    final HelpCenterAdapter outer;
    final int position;

    HelpItemClickListener(HelpCenterAdapter outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(outer.activity, HelpCentnetActivity.class);
        // Sends the row's id and the adapter's shared title. isHelp is always true from this
        // listener.
        intent.putExtra("id", outer.items.get(position).getId());
        intent.putExtra("centent", outer.title);
        intent.putExtra("isHelp", true);
        outer.activity.startActivity(intent);
    }
}
