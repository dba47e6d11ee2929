/*
 * OkHttp callback that logs the reply to a download-finished report, as the body text and status
 * code after "finishDownloadUrls". A failed call is ignored.
 */
package com.lorbetro.mzqk.uctils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

class FinishDownloadUrlsCallback implements Callback {
    final DownGGUtils.DownloadListener downloadListener;

    FinishDownloadUrlsCallback(DownGGUtils.DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    public void onFailure(Call call, IOException e) {

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // string() reads the whole body, which OkHttp allows once; body "ok" with code 200 logs
        // "finishDownloadUrlsok200".
        DebugLog.log("finishDownloadUrls" + response.body().string() + response.code());
    }
}
