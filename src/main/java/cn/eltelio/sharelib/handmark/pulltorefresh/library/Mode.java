/*
 * Chooses which ends PullToRefreshBase and OverScrollHelper allow to be pulled; BOTH allows
 * either.
 */
package cn.eltelio.sharelib.handmark.pulltorefresh.library;

/** Which ends of a pull-to-refresh view can be pulled. */
public enum Mode {
    PULL_FROM_START, PULL_FROM_END, BOTH
}
