/*
 * Callback the news adapter gives to its related-word grids; owner supplies only the activity that
 * starts the page.
 */
package com.lorbetro.mzqk.adapter;

import android.content.Intent;
import android.net.Uri;

import com.lorbetro.mzqk.activity.ReWebActivity;
import com.lorbetro.mzqk.AppConstants;

/**
 * Opens ReWebActivity on AppConstants.searchUrl with the trimmed word appended, URL-encoded.
 */
class RelatedWordClickListener implements RelatedWordAdapter.RelatedWordSelectListener {

    final NewsListAdapter owner;

    RelatedWordClickListener(NewsListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onWordSelected(String word) {
        Intent intent = new Intent(owner.activity,ReWebActivity.class);
        // Trimming comes before encoding, so " hot news " becomes "hot%20news" and is appended to
        // searchUrl.
        intent.putExtra("urls", AppConstants.searchUrl+Uri.encode(word.trim()));
        owner.activity.startActivity(intent);
    }
}
