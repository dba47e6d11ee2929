/*
 * Logs the reply to the normal download-finished report as body text then status code. Failures
 * are dropped and the stored listener is not called.
 */
package com.lorbetro.mzqk.uctils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

class FinishDownloadUrlsNormalCallback implements Callback {
    final DownGGUtils.DownloadListener downloadListener;

    FinishDownloadUrlsNormalCallback(DownGGUtils.DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    public void onFailure(Call call, IOException e) {

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Body "ok" with status 200 logs "finishDownloadUrls正常ok200"; the body can be read only
        // once.
        DebugLog.log("finishDownloadUrls正常" + response.body().string() + response.code());
    }
}
