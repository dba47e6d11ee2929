package com.lorbetro.mzqk.uctils;

import c.aq;

import java.io.IOException;

/**
 * Logs the normal finish-download report response. The IOException overload is empty, so failed
 * requests leave no log line.
 */
class FinishDownloadUrlsNormalCallback implements c.h {
    final DownGGUtils.DownloadListener downloadListener;

    FinishDownloadUrlsNormalCallback(DownGGUtils.DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    public void a(c.g call, IOException e) {

    }

    @Override
    public void a(c.g call, aq response) throws IOException {
        DebugLog.log("finishDownloadUrls正常" + response.g().g() + response.b());
    }
}
