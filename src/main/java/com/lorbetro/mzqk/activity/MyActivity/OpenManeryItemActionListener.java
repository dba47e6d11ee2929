/*
 * Routes a tap on one ad entry in OpenManeryActivity by the entry at position in adList. An entry
 * with a page URL opens it in GGWed under the "url" extra. Otherwise the entry's APK URL, title
 * and description go to the DownGGUtils service.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lorbetro.mzqk.activity.GGWed;
import com.lorbetro.mzqk.uctils.DownGGUtils;

/**
 * Same split as OpenManeryItemClickListener, but an empty getPageUrl() starts the download service
 * at once with no confirmation dialog.
 */
class OpenManeryItemActionListener implements View.OnClickListener {
    final OpenManeryActivity activity;
    final int position;

    OpenManeryItemActionListener(OpenManeryActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // TextUtils.isEmpty treats null and "" alike, so an ad with no page URL at all takes the
        // download branch.
        if (TextUtils.isEmpty(activity.adList.get(position).getPageUrl())) {
            Intent intent = new Intent(activity, DownGGUtils.class);
            // These keys match the ones OpenManeryDownloadCallback sends, so the service gets the
            // same extras from either path.
            intent.putExtra("downloadurl", activity.adList.get(position).getApkUrl());
            intent.putExtra("teile", activity.adList.get(position).getTitle());
            intent.putExtra("descrption", activity.adList.get(position).getDescription());
            activity.startService(intent);
        } else {
            Intent intent = new Intent(activity, GGWed.class);
            intent.putExtra("url", activity.adList.get(position).getPageUrl());
            activity.startActivity(intent);
        }
    }
}
