package com.lorbetro.mzqk.activity.MyActivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.activity.GGWed;
import com.lorbetro.mzqk.uctils.OpenDownloadDialog;

/**
 * An empty getPageUrl() marks a download ad and asks for confirmation; otherwise the page opens
 * in GGWed.
 */
class OpenManeryItemClickListener implements View.OnClickListener {
    final OpenManeryActivity activity;
    final int position;

    OpenManeryItemClickListener(OpenManeryActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(activity.adList.get(position).getPageUrl())) {
            // A new dialog per tap, so its callback reads this listener's position.
            activity.downloadDialog = new OpenDownloadDialog(activity, R.style.dialog, new OpenManeryDownloadCallback(this));
            activity.downloadDialog.show();
        } else {
            Intent intent = new Intent(activity, GGWed.class);
            intent.putExtra("url", activity.adList.get(position).getPageUrl());
            activity.startActivity(intent);
        }
    }
}
