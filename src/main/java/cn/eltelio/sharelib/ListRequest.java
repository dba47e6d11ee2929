/*
 * The base for list request callbacks: each request reports one of three outcomes, then finishes.
 * Only onFailure and onFinish have defaults, logging the exception and doing nothing.
 */
package cn.eltelio.sharelib;

import android.content.Context;

/**
 * Hears a request on the main thread of its context: one of onFailure, onResponse and onError,
 * then onFinish.
 */
public abstract class ListRequest<T> {
    /**
     * Package-private, for the code that delivers the callbacks on this context's thread.
     */
    final Context context;

    public ListRequest(Context context) {
        this.context = context;
    }

    public void onFailure(RequestException exception) {
        Logger.info("request failed: " + exception);
    }

    public abstract void onResponse(T response);

    public abstract void onError(RequestError error);

    public void onFinish() {
    }
}
