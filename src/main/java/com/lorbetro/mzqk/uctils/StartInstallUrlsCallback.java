package com.lorbetro.mzqk.uctils;

import c.aq;

import java.io.IOException;

/**
 * Logs the start-install report response. The IOException overload is empty, so failed requests
 * leave no log line at all.
 */
class StartInstallUrlsCallback implements c.h {
    final DownGGUtils.DownloadListener downloadListener;

    StartInstallUrlsCallback(DownGGUtils.DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    public void a(c.g call, IOException e) {

    }

    @Override
    public void a(c.g call, aq response) throws IOException {
        DebugLog.log("startInstallUrls" + response.g().g() + response.b());
    }
}
