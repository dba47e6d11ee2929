/*
 * A callback for the share info load, reporting success or failure.
 */
package cn.eltelio.sharelib;

/** Hears the share info load. */
public interface DataListener {
    void onLoaded();

    void onFailed();
}
