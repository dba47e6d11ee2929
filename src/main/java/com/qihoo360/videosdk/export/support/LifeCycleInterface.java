/*
 * Methods a host calls from its own lifecycle callbacks; only callOnBackPressed answers, with a
 * boolean.
 */
package com.qihoo360.videosdk.export.support;

/**
 * The host's lifecycle calls that an embedded feed view takes.
 */
public interface LifeCycleInterface {
    boolean callOnBackPressed();

    void callOnCreate();

    void callOnDestroy();

    void callOnFocus(boolean hasFocus);

    void callOnNewIntent();

    void callOnPause();

    void callOnResume();
}
