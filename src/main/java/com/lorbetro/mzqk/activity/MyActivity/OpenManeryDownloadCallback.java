/*
 * Answers the download dialog opened by OpenManeryItemClickListener. Confirming starts the
 * DownGGUtils service for the ad at that listener's position, and both confirm and close dismiss
 * the dialog.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.content.Intent;

import com.lorbetro.mzqk.uctils.DownGGUtils;
import com.lorbetro.mzqk.uctils.OpenDownloadDialog;

class OpenManeryDownloadCallback implements OpenDownloadDialog.OpenDownloadListener {
    final OpenManeryItemClickListener parent;

    OpenManeryDownloadCallback(OpenManeryItemClickListener listener) {
        parent = listener;
    }

    @Override
    public void onStart() {
        // The ad is read from adList by the position captured when the item listener was built; if
        // adList has since lost that index, get fails.
        Intent intent = new Intent(parent.activity, DownGGUtils.class);
        // Extras are looked up by these exact keys, so they must keep this spelling; getApkUrl,
        // getTitle and getDescription fill them.
        intent.putExtra("downloadurl", parent.activity.adList.get(parent.position).getApkUrl());
        intent.putExtra("teile", parent.activity.adList.get(parent.position).getTitle());
        intent.putExtra("descrption", parent.activity.adList.get(parent.position).getDescription());
        parent.activity.startService(intent);
        // The dialog dismissed is whichever one activity.downloadDialog holds now, which is the
        // dialog the last tap created.
        parent.activity.downloadDialog.dismiss();
    }

    @Override
    public void onClose() {
        parent.activity.downloadDialog.dismiss();
    }
}
