package com.lorbetro.mzqk.adapter;

import android.content.Intent;
import android.view.View;

import com.lorbetro.mzqk.activity.MyActivity.SoWebActivity;

/**
 * Opens SoWebActivity for one search row, with that row's getPageUrl() value under the "url" extra.
 */
class SearchItemClickListener implements View.OnClickListener {

    final SearchResultAdapter outer;
    final int position;

    SearchItemClickListener(SearchResultAdapter outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(outer.activity, SoWebActivity.class);
        intent.putExtra("url",outer.items.get(position).getPageUrl());
        outer.activity.startActivity(intent);
    }
}
