/*
 * Base callback whose success hook can be overridden and by default only logs, while every
 * subclass must supply the error hook.
 */
package cn.eltelio.sharelib;

/** Hears a request with the result, or with the error and E. */
public abstract class RequestCallback<T, E> {

    public void onSuccess(T result) {
        Logger.info("request done");
    }

    public abstract void onError(RequestError error, E extra);
}
