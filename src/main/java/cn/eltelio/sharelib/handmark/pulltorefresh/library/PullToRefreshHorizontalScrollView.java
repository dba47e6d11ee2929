/*
 * Pull-to-refresh around a HorizontalScrollView that is pulled sideways. horizontal() returns
 * true, so the base places the labels left and right and tracks X instead of Y.
 */
package cn.eltelio.sharelib.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class PullToRefreshHorizontalScrollView extends PullToRefreshBase<HorizontalScrollView> {

    public PullToRefreshHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected HorizontalScrollView createRefreshableView(Context context, AttributeSet attrs) {
        return new OverScrollHorizontalScrollView(this, context, attrs);
    }

    @Override
    boolean horizontal() {
        return true;
    }
}
