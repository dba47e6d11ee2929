package com.lorbetro.mzqk.uctils;

import c.aq;

import java.io.IOException;

/**
 * Logs the abnormal finish-install report response. The IOException overload is empty, so failed
 * requests leave no log line.
 */
class FinishInstallUrlsAbnormalCallback implements c.h {
    final DownGGUtils downGGUtils;

    FinishInstallUrlsAbnormalCallback(DownGGUtils downGGUtils) {
        this.downGGUtils = downGGUtils;
    }

    @Override
    public void a(c.g call, IOException e) {

    }

    @Override
    public void a(c.g call, aq response) throws IOException {
        DebugLog.log("finishInstallUrls不正常" + response.g().g() + response.b());
    }
}
