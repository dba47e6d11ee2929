/*
 * Handles the ad download dialog's two buttons. Confirming starts the DownGGUtils service with the
 * selected ad's URL, title and description, then dismisses the dialog. Closing only dismisses it.
 * The ad list, the position and the dialog are all read through host.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.content.Intent;

import com.lorbetro.mzqk.uctils.DownGGUtils;
import com.lorbetro.mzqk.uctils.OpenDownloadDialog;

class AdDownloadConfirmListener implements OpenDownloadDialog.OpenDownloadListener {
    private final StarManeyItemClickListener host;

    AdDownloadConfirmListener(StarManeyItemClickListener host) {
        this.host = host;
    }

    @Override
    public void onStart() {
        Intent intent = new Intent(host.activity, DownGGUtils.class);
        intent.putExtra("downloadurl", host.activity.adList.get(host.position).getApkUrl());
        intent.putExtra("teile", host.activity.adList.get(host.position).getTitle());
        intent.putExtra("descrption", host.activity.adList.get(host.position).getDescription());
        // The service starts before the dialog is dismissed, so an exception from any earlier step
        // leaves the dialog open.
        host.activity.startService(intent);
        host.activity.downloadDialog.dismiss();
    }

    @Override
    public void onClose() {
        host.activity.downloadDialog.dismiss();
    }
}
