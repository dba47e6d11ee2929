/*
 * Pull-to-refresh around a vertical ListView built by OverScrollListView. Adapter, item-click and
 * scroll listeners are forwarded straight to that list.
 */
package cn.eltelio.sharelib.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        return new OverScrollListView(this, context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        // refreshableView is set by the base constructor, so these forwards work right after
        // construction.
        refreshableView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        refreshableView.setOnItemClickListener(listener);
    }

    /** Sets the list's scroll listener. */
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        // Replaces any scroll listener already set on the list.
        refreshableView.setOnScrollListener(listener);
    }
}
