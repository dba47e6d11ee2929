/*
 * The header and footer are plain TextViews added in the constructor; the header's height is the
 * pull distance, driven from onTouchEvent, and its text tracks the state. Two flags guard against
 * starting twice: refreshing from startRefresh until onTipShown, and loadingMore from loadNextPage
 * until setLoadMoreState. Scroll events go to the intercept listener before the end-of-list check
 * runs.
 */
package com.qihoo360.videosdk.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.export.support.SceneCommData;
import com.qihoo360.videosdk.util.DensityUtils;

/**
 * A feed list with a pull-to-refresh header and a load-more footer. Pulling the header down past
 * its height and letting go refreshes; scrolling to the last row loads the next page. The owner
 * ends a refresh when it shows the result tip, and the header folds when the tip goes.
 */
public class RefreshListView extends ListView implements AbsListView.OnScrollListener {
    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnSlipRefreshListener extends OnRefreshListener {
    }

    public interface OnInterceptScrollListener extends AbsListView.OnScrollListener {
    }

    public interface OnListScrollListener extends OnInterceptScrollListener {
    }

    private final TextView header;
    private final TextView footer;
    /**
     * 50 dp in pixels: the pull distance needed to refresh, and also the footer's height.
     */
    private final int headerHeight;
    private OnRefreshListener refreshListener;
    private OnRefreshListener loadNextPageListener;
    private OnInterceptScrollListener scrollListener;
    private boolean pullRefreshEnable = true;
    private boolean refreshing;
    private boolean loadingMore;
    /**
     * The Y of the down touch when the gesture began on the first row, else -1, which switches the
     * move and up handling off.
     */
    private float downY = -1;

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = DensityUtils.dip2px(context, 50);
        header = row(context, R.string.videosdk_pull_to_refresh);
        setHeaderHeight(0);
        // Passing false for isSelectable keeps the header from being clicked as a list item.
        addHeaderView(header, null, false);
        footer = row(context, R.string.videosdk_load_more);
        footer.setHeight(headerHeight);
        // A tap on the footer goes through the same guard as the scroll trigger, which makes it
        // the retry after a failed page.
        footer.setOnClickListener(v -> loadNextPage());
        addFooterView(footer, null, false);
        // The list listens to itself so that it can both forward scroll events and notice when the
        // end is reached.
        setOnScrollListener(this);
    }

    private static TextView row(Context context, int text) {
        TextView row = new TextView(context);
        row.setGravity(Gravity.CENTER);
        row.setText(text);
        return row;
    }

    /** The list measures its rows at their own height, which setHeight fixes (0 folds the header). */
    private void setHeaderHeight(int height) {
        header.setHeight(height);
    }

    /** The list needs neither its scene nor its channel. */
    public void init(SceneCommData sceneComm, String channel) {
    }

    public void addHeader(View view) {
        // Each extra header goes after the pull header and raises getHeaderViewsCount, which the
        // end-of-list check in onScroll takes into account.
        addHeaderView(view);
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadNextPageListener(OnRefreshListener listener) {
        loadNextPageListener = listener;
    }

    public void setOnInterceptScrollListener(OnInterceptScrollListener listener) {
        scrollListener = listener;
    }

    /** Opens the header and asks the owner to refresh, unless a refresh is running. */
    public void startRefresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        setHeaderHeight(headerHeight);
        header.setText(R.string.videosdk_refreshing);
        if (refreshListener != null) {
            // refreshing stays true until onTipShown, so meanwhile touches no longer resize the
            // header and further pulls or calls are ignored.
            refreshListener.onRefresh();
        }
    }

    /** The refresh ended: its result tip is showing. */
    public void onTipShown() {
        // Only clears the flag; the header stays open until onTipHidden.
        refreshing = false;
    }

    /** The tip went, so the header folds up again, its text reset. */
    public void onTipHidden() {
        // A refresh started again before the tip went keeps its header open.
        if (!refreshing) {
            setHeaderHeight(0);
            header.setText(R.string.videosdk_pull_to_refresh);
        }
    }

    /** 1: the page loaded; 2: it failed, and a tap on the footer tries again. */
    public void setLoadMoreState(int state) {
        // Any state clears the guard, so the next scroll to the end or tap on the footer loads
        // again; only state 2 changes the text.
        loadingMore = false;
        footer.setText(state == 2 ? R.string.videosdk_load_more_failed : R.string.videosdk_load_more);
    }

    private void loadNextPage() {
        // loadingMore stops repeated onScroll calls at the bottom from asking for the same page
        // twice.
        if (!loadingMore && loadNextPageListener != null) {
            loadingMore = true;
            footer.setText(R.string.videosdk_load_more);
            loadNextPageListener.onRefresh();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While refreshing, or when pulling is off, touches go straight to the list.
        if (pullRefreshEnable && !refreshing) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                // A pull counts only if the touch began with the first row, the header, in view.
                downY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
            } else if (action == MotionEvent.ACTION_MOVE && downY >= 0) {
                // Half the finger's travel becomes the header height; e.g. at density 3
                // headerHeight is 150, so a 300 px drag opens 150 px and shows the release text.
                int pulled = (int) (ev.getY() - downY) / 2;
                setHeaderHeight(Math.max(pulled, 0));
                header.setText(pulled >= headerHeight ? R.string.videosdk_release_to_refresh : R.string.videosdk_pull_to_refresh);
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && downY >= 0) {
                // The same half-travel test as on move decides, so letting go short of
                // headerHeight folds the header back to 0.
                boolean release = (int) (ev.getY() - downY) / 2 >= headerHeight;
                downY = -1;
                if (release) {
                    startRefresh();
                } else {
                    setHeaderHeight(0);
                }
            }
        }
        // The list still handles every touch and scrolls; the pull only adds header height.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // The footer came into view below at least one row.
        if (totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
                && firstVisibleItem + visibleItemCount >= totalItemCount && getVisibility() == VISIBLE) {
            // totalItemCount includes the header and footer rows, so one of each with no items
            // gives 2 and never loads; the VISIBLE test keeps a hidden list from loading.
            loadNextPage();
        }
    }
}
