/*
 * Streams a successful OkHttp response body into the target file on OkHttp's thread, calling
 * onProgress only when the whole percent changes. It then posts itself to the main looper, where
 * run picks onFinish or onFail from the done flag. The object is both the network callback and the
 * main-thread runnable, so done carries the outcome between the two threads.
 */
package com.lorbetro.mzqk.uctils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Writes a download into its file, reporting progress; the end (finished or failed) is passed to
 * the listener on the main thread.
 */
class ApkDownloadCallback implements Callback, Runnable {
    final File file;
    final DownGGUtils.DownloadListener listener;
    /**
     * Set to true only after the whole body is written and the file is closed; a failure of any
     * kind leaves it false.
     */
    boolean done;
    /**
     * Starts at -1 so that the first whole percent, 0, is reported as well.
     */
    int shown = -1;

    ApkDownloadCallback(File file, DownGGUtils.DownloadListener listener) {
        this.file = file;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // done is still false here, so run reports onFail.
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public void onResponse(Call call, Response response) {
        try (ResponseBody body = response.body()) {
            // A non-2xx status writes nothing and leaves done false, so the listener gets onFail.
            if (response.isSuccessful()) {
                long total = body.contentLength();
                InputStream in = body.byteStream();
                FileOutputStream out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                long read = 0;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    read += n;
                    // Without a known length (contentLength -1 or 0) no progress is reported. With
                    // total 2,000,000, reading to 30,000 gives 1, and later buffers that stay
                    // below 40,000 report nothing new.
                    if (total > 0 && read * 100 / total != shown) {
                        shown = (int) (read * 100 / total);
                        listener.onProgress(shown);
                    }
                }
                out.close();
                done = true;
            }
        } catch (IOException e) {
            // A read or write error part-way reports onFail and leaves whatever was already
            // written in the file.
            done = false;
        }
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public void run() {
        if (done) {
            listener.onFinish(file);
        } else {
            listener.onFail();
        }
    }
}
