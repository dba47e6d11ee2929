package com.lorbetro.mzqk.uctils;

import c.aq;

import java.io.IOException;

/**
 * Logs the finish-download report response. The IOException overload is empty, so failed requests
 * leave no log line at all.
 */
class FinishDownloadUrlsCallback implements c.h {
    final DownGGUtils.DownloadListener downloadListener;

    FinishDownloadUrlsCallback(DownGGUtils.DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    public void a(c.g call, IOException e) {

    }

    @Override
    public void a(c.g call, aq response) throws IOException {
        DebugLog.log("finishDownloadUrls" + response.g().g() + response.b());
    }
}
