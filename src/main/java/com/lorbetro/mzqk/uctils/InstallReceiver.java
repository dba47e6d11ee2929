/*
 * Broadcast receiver registered by DownGGUtils for package installs; it passes the package name to
 * onPackageAdded.
 */
package com.lorbetro.mzqk.uctils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells the download service which package was just installed.
 */
class InstallReceiver extends BroadcastReceiver {
    final DownGGUtils service;

    InstallReceiver(DownGGUtils service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The data is a package: URI such as package:com.example.app, whose scheme-specific part
        // is the package name.
        service.onPackageAdded(intent.getData().getSchemeSpecificPart());
    }
}
