package com.lorbetro.mzqk.uctils;

import c.aq;

import java.io.IOException;

/**
 * Logs the finish-install report response. The IOException overload is empty, so failed requests
 * leave no log line.
 */
class FinishInstallUrlsCallback implements c.h {
    final DownGGUtils downGGUtils;

    FinishInstallUrlsCallback(DownGGUtils downGGUtils) {
        this.downGGUtils = downGGUtils;
    }

    @Override
    public void a(c.g call, IOException e) {

    }

    @Override
    public void a(c.g call, aq response) throws IOException {
        DebugLog.log("finishInstallUrls" + response.g().g() + response.b());
    }
}
