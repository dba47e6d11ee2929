/*
 * Handles a click on the top search entry by opening search for the owner's scene data and
 * reporting "opensearch" with where=top.
 */
package com.qihoo360.videosdk.page.portal;

import android.view.View;

import com.qihoo360.videosdk.data.Reporter;
import com.qihoo360.videosdk.view.search.SearchLauncher;

class SearchClickListener implements View.OnClickListener {
    final NewsPortalView owner;
    SearchClickListener (NewsPortalView o) {
        owner = o;
    }

    @Override
    public void onClick(View v) {
        SearchLauncher.launch(owner.getContext(), owner.sceneComm);
        Reporter.report(owner.getContext(), owner.sceneComm, "opensearch", "&where=top");
    }
}
