/*
 * Links a tap in the related-word grid to a search page. RelatedWordAdapter passes the tapped text
 * here, and this opens ReWebActivity with the built URL as the extra "urls".
 */
package com.lorbetro.mzqk.activity;

import android.content.Intent;
import android.net.Uri;

import com.lorbetro.mzqk.adapter.RelatedWordAdapter;

class WebListWordSelectListener implements RelatedWordAdapter.RelatedWordSelectListener {
  WebListActivity activity;

  WebListWordSelectListener(WebListActivity activity) {
    this.activity = activity;
  }

  /**
   * Opens the word in ReWebActivity. The URL is searchUrl plus the trimmed, encoded word, e.g.
   * " abc " gives searchUrl + "abc".
   */
  public void onWordSelected(String word) {
    Intent intent= new Intent(activity,ReWebActivity.class);
    // Uri.encode escapes spaces and non-ASCII characters, so "a b" is appended as "a%20b".
    intent.putExtra("urls",activity.searchUrl+Uri.encode(word.trim()));
    activity.startActivity(intent);
  }
}
