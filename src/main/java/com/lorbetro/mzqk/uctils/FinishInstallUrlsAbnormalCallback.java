/*
 * Logs the reply to the abnormal install-finished report under the "finishInstallUrls不正常" prefix.
 * A network failure produces no log at all.
 */
package com.lorbetro.mzqk.uctils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

class FinishInstallUrlsAbnormalCallback implements Callback {
    final DownGGUtils downGGUtils;

    FinishInstallUrlsAbnormalCallback(DownGGUtils downGGUtils) {
        this.downGGUtils = downGGUtils;
    }

    @Override
    public void onFailure(Call call, IOException e) {

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is consumed by string() here, so nothing else can read it afterwards.
        DebugLog.log("finishInstallUrls不正常" + response.body().string() + response.code());
    }
}
