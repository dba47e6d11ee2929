/*
 * Lets a fling past an edge of the inner view reveal the header or footer by scrolling its
 * PullToRefreshBase, on the axis set by that view's orientation. The two shorter overloads fill in
 * scrollRange 0, fuzzy 0 and scale 1, so with them any value above 0 counts as past the end.
 */
package cn.eltelio.sharelib.handmark.pulltorefresh.library;

import android.widget.LinearLayout;

/**
 * When a fling (not a touch) carries the inner view past an end that may be pulled, shows that
 * end's label by the overshoot times scale, and hides it again once back within fuzzy of the end.
 */
final class OverScrollHelper {

    static void onOverScroll(PullToRefreshBase<?> view, int deltaX, int scrollX, int deltaY, int scrollY, boolean isTouchEvent) {
        onOverScroll(view, deltaX, scrollX, deltaY, scrollY, 0, isTouchEvent);
    }

    static void onOverScroll(PullToRefreshBase<?> view, int deltaX, int scrollX, int deltaY, int scrollY, int scrollRange, boolean isTouchEvent) {
        onOverScroll(view, deltaX, scrollX, deltaY, scrollY, scrollRange, 0, 1f, isTouchEvent);
    }

    static void onOverScroll(PullToRefreshBase<?> view, int deltaX, int scrollX, int deltaY, int scrollY, int scrollRange,
                             int fuzzy, float scale, boolean isTouchEvent) {
        boolean horizontal = view.getOrientation() == LinearLayout.HORIZONTAL;
        int delta = horizontal ? deltaX : deltaY;
        // value is where the inner view would sit after this step, measured from its start edge.
        int value = delta + (horizontal ? scrollX : scrollY);
        int current = horizontal ? view.getScrollX() : view.getScrollY();
        // Touch drags are left to PullToRefreshBase's own tracking, and nothing moves during a
        // refresh or for a zero step.
        if (view.isRefreshing() || isTouchEvent || delta == 0) {
            return;
        }
        // Past the start: scrollY 0 and deltaY -30 give value -30, so with scale 1 and current 0
        // the view scrolls to -30 and shows 30 pixels of header.
        if (value < -fuzzy && view.getMode() != Mode.PULL_FROM_END) {
            view.scroll((int) (scale * (current + value)));
        } else if (value > scrollRange + fuzzy && view.getMode() != Mode.PULL_FROM_START) {
            // Past the end by the overshoot: scrollRange 500, scrollY 500 and deltaY 20 give value
            // 520, so the view scrolls 20 pixels onto the footer.
            view.scroll((int) (scale * (current + value - scrollRange)));
        } else if (Math.abs(value) <= fuzzy || Math.abs(value - scrollRange) <= fuzzy) {
            // Back within fuzzy of either edge, the label is hidden again.
            view.scroll(0);
        }
    }
}
