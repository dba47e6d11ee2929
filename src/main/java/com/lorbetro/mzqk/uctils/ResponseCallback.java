/*
 * OkHttp callback for ad report requests. Success logs the URL and status code, and failures are
 * dropped without retry.
 */
package com.lorbetro.mzqk.uctils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

/**
 * Answer of one ad report (exposure or click): only logged; a failed report is dropped.
 */
class ResponseCallback implements Callback {
    final NewsAdBinder binder;

    ResponseCallback(NewsAdBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        DebugLog.log("adReport " + call.request().url() + " " + response.code());
        // The body is never read; closing the response releases its connection for reuse.
        response.close();
    }
}
