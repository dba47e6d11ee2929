/*
 * A GridView whose constructor passes only the context and layout attributes on to GridView, so it
 * inflates and behaves like a stock grid.
 */
package cn.eltelio.sharelib.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** The grid inside a PullToRefreshGridView. */
class GridViewBase extends GridView {

    GridViewBase(PullToRefreshGridView refreshView, Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
