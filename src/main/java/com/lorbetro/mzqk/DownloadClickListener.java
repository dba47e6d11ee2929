/*
 * On click, starts the DownGGUtils service with the popup's URL under "downloadurl" plus a fixed
 * title and description, then dismisses MainActivity's popup. The dialog closes as soon as
 * startService returns, without waiting for the service.
 */
package com.lorbetro.mzqk;

import android.content.Intent;
import android.view.View;

import com.lorbetro.mzqk.uctils.DownGGUtils;

class DownloadClickListener implements View.OnClickListener {
    final MainActivity activity;
    final String downloadUrl;

    DownloadClickListener(MainActivity mainActivity, String url) {
        activity = mainActivity;
        downloadUrl = url;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, DownGGUtils.class);
        intent.putExtra("downloadurl", downloadUrl);
        intent.putExtra("teile", "晨光快报");
        intent.putExtra("descrption", "晨光快报\n看资讯赚零花钱！");
        activity.startService(intent);

        activity.dialog.dismiss();
    }

}
