package cn.eltelio.sharelib;

import android.content.Context;

/** Hears a request on the main thread of its context: one of the a's, then b. */
public abstract class ListRequest<T> {
    final Context context;

    public ListRequest(Context context) {
        this.context = context;
    }

    public void a(RequestException exception) {
        Logger.info("request failed: " + exception);
    }

    public abstract void a(T response);

    public abstract void a(RequestError error);

    public void b() {
    }
}
