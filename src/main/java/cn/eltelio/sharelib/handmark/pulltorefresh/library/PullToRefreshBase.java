/*
 * Wraps a scrollable view between a header and a footer label, keeps both off screen with negative
 * padding, and reveals them by scrolling this layout itself. Touch events pass through track from
 * both onInterceptTouchEvent and onTouchEvent. Once a drag past the touch slop starts at an end
 * the inner view cannot scroll beyond, the layout follows at half the finger's distance. Letting
 * go beyond the label size calls refresh, which keeps the label open until onRefreshComplete.
 */
package cn.eltelio.sharelib.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A view of type T with a label hidden at each end. Pulling an end while T cannot scroll further
 * that way shows the label; letting go past its size starts a refresh and tells the listener.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Set from createRefreshableView during construction; subclasses use it directly.
     */
    T refreshableView;
    private final LoadingLayout header;
    private final LoadingLayout footer;
    /**
     * Label size in pixels, 50dp, so 100 pixels at density 2. It is both how deep each label is
     * hidden and the pull distance that starts a refresh.
     */
    private final int size;
    /**
     * Drags shorter than the system touch slop never start a pull.
     */
    private final int slop;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> listener;
    private OnRefreshListener2<T> listener2;
    private boolean refreshing;
    private boolean pulling;
    /**
     * The end of the current pull or refresh, written by both track and refresh; true means the
     * footer end.
     */
    private boolean fromEnd;
    /**
     * Finger position on the pull axis at ACTION_DOWN.
     */
    private float down;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // horizontal() is called from this constructor, so an override must return a constant and
        // must not read subclass fields.
        setOrientation(horizontal() ? HORIZONTAL : VERTICAL);
        size = (int) (50 * getResources().getDisplayMetrics().density);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new LoadingLayout(context);
        footer = new LoadingLayout(context);
        // Runs before any subclass constructor body or field initialiser, so implementations must
        // work from the arguments alone.
        refreshableView = createRefreshableView(context, attrs);
        addView(header, horizontal() ? new LayoutParams(size, LayoutParams.MATCH_PARENT) : new LayoutParams(LayoutParams.MATCH_PARENT, size));
        // Weight 1 with zero length on the axis lets the inner view take all the space the two
        // labels leave.
        addView(refreshableView, new LayoutParams(horizontal() ? 0 : LayoutParams.MATCH_PARENT, horizontal() ? LayoutParams.MATCH_PARENT : 0, 1));
        addView(footer, horizontal() ? new LayoutParams(size, LayoutParams.MATCH_PARENT) : new LayoutParams(LayoutParams.MATCH_PARENT, size));
        // Negative padding of size at both ends of the axis pushes the labels out of sight, and
        // scrolling by -size or +size brings one fully back.
        setPadding(horizontal() ? -size : 0, horizontal() ? 0 : -size, horizontal() ? -size : 0, horizontal() ? 0 : -size);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    boolean horizontal() {
        return false;
    }

    public T getRefreshableView() {
        return refreshableView;
    }

    /** The labels of the header (start), the footer (end) or both. */
    public LoadingLayoutProxy getLoadingLayoutProxy(boolean start, boolean end) {
        // The proxy skips a null slot, so passing false for an end leaves that end's labels alone.
        return new LoadingLayoutProxy(start ? header : null, end ? footer : null);
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener2 = listener;
    }

    /** The mode. */
    public Mode getMode() {
        return mode;
    }

    /** Sets the mode. */
    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /** Whether a refresh is running. */
    public boolean isRefreshing() {
        return refreshing;
    }

    /** Ends the refresh and hides the label. */
    public void onRefreshComplete() {
        // Puts both labels back to their pull state and scrolls them away; no listener is told.
        refreshing = false;
        header.show(0);
        footer.show(0);
        scroll(0);
    }

    /** Starts a refresh from the start, as a pull down would. */
    public void setRefreshing() {
        refresh(false);
    }

    /** Shows the label of that end as refreshing and tells the listener. */
    public void refresh(boolean end) {
        // Sets refreshing first, so touch handling ignores drags until onRefreshComplete.
        refreshing = true;
        fromEnd = end;
        (end ? footer : header).show(1);
        // A negative scroll reveals the header and a positive one the footer, each by exactly the
        // label size.
        scroll(end ? size : -size);
        // listener2 wins when both listeners are set. With neither set, the label still shows but
        // no one is told.
        if (listener2 != null) {
            if (end) {
                listener2.onPullUpToRefresh(this);
            } else {
                listener2.onPullDownToRefresh(this);
            }
        } else if (listener != null) {
            listener.onRefresh(this);
        }
    }

    void scroll(int value) {
        // Scrolls only along the layout's axis; the other coordinate is always 0.
        scrollTo(horizontal() ? value : 0, horizontal() ? 0 : value);
    }

    private boolean canPull(boolean end) {
        // PULL_FROM_START rules out the end and PULL_FROM_END rules out the start, while BOTH
        // allows either.
        if (mode == (end ? Mode.PULL_FROM_START : Mode.PULL_FROM_END)) {
            return false;
        }
        int direction = end ? 1 : -1;
        // Direction -1 checks the start, so a pull down is allowed only when the inner view cannot
        // scroll further up.
        return horizontal() ? !refreshableView.canScrollHorizontally(direction) : !refreshableView.canScrollVertically(direction);
    }

    /** Follows one touch event; true while a pull is going on. */
    private boolean track(MotionEvent event) {
        float position = horizontal() ? event.getX() : event.getY();
        float distance = position - down;
        // Half the drag, kept to the side being pulled: the start takes only positive distance and
        // the end only negative.
        int offset = (int) (fromEnd ? Math.min(0, distance / 2) : Math.max(0, distance / 2));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down = position;
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The end is fixed at the first move past slop, and a drag upward or left
                // (negative) means the footer. If that end cannot be pulled, pulling stays false
                // and later moves check again.
                if (!pulling && Math.abs(distance) > slop) {
                    fromEnd = distance < 0;
                    pulling = canPull(fromEnd);
                }
                if (pulling) {
                    offset = (int) (fromEnd ? Math.min(0, distance / 2) : Math.max(0, distance / 2));
                    // A 250-pixel drag down gives offset 125 and a scroll to -125. With size 100
                    // that shows the release label, and below 100 it shows the pull label.
                    scroll(-offset);
                    (fromEnd ? footer : header).show(Math.abs(offset) >= size ? 2 : 0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    // offset comes from the release position: 125 is at least 100 and starts a
                    // refresh, while 75 snaps back to 0.
                    if (Math.abs(offset) >= size) {
                        refresh(fromEnd);
                    } else {
                        scroll(0);
                    }
                    // true marks the release as part of the pull.
                    return true;
                }
                break;
        }
        return pulling;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Once track reports a pull, returning true takes the gesture from the inner view. During
        // a refresh the inner view gets every event.
        return !refreshing && track(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!refreshing) {
            track(event);
        }
        // Always consumes the event, so the rest of the gesture keeps coming here after
        // interception.
        return true;
    }

    /** Sets the labels of one end or both. */
    public static final class LoadingLayoutProxy {
        /**
         * Header first, then footer, and either may be null.
         */
        private final LoadingLayout[] layouts;

        LoadingLayoutProxy(LoadingLayout... layouts) {
            this.layouts = layouts;
        }

        private void set(int state, String label) {
            for (LoadingLayout layout : layouts) {
                if (layout != null) {
                    layout.set(state, label);
                }
            }
        }

        /**
         * Label for state 0, shown while a pull is still short of size.
         */
        public void setPullLabel(String pullLabel) {
            set(0, pullLabel);
        }

        /**
         * Label for state 1, shown while a refresh runs.
         */
        public void setRefreshingLabel(String refreshingLabel) {
            set(1, refreshingLabel);
        }

        /**
         * Label for state 2, shown once a pull passes size.
         */
        public void setReleaseLabel(String releaseLabel) {
            set(2, releaseLabel);
        }
    }
}
