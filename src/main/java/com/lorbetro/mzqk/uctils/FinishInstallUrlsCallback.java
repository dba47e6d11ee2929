/*
 * Logs the reply to the install-finished report as body text followed by status code. onFailure is
 * empty, so failures leave no trace.
 */
package com.lorbetro.mzqk.uctils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

class FinishInstallUrlsCallback implements Callback {
    final DownGGUtils downGGUtils;

    FinishInstallUrlsCallback(DownGGUtils downGGUtils) {
        this.downGGUtils = downGGUtils;
    }

    @Override
    public void onFailure(Call call, IOException e) {

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Body "ok" with code 200 gives "finishInstallUrlsok200".
        DebugLog.log("finishInstallUrls" + response.body().string() + response.code());
    }
}
