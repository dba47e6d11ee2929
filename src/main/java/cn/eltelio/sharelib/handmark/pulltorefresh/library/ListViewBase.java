/*
 * A ListView whose constructor passes only the context and layout attributes on to ListView, so it
 * inflates and behaves like a stock list.
 */
package cn.eltelio.sharelib.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The list inside a PullToRefreshListView. */
class ListViewBase extends ListView {

    ListViewBase(PullToRefreshListView refreshView, Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
