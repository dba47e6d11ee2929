/*
 * A centred text label that shows one of three states, each state with its own label that can be
 * changed.
 */
package cn.eltelio.sharelib.handmark.pulltorefresh.library;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/** The label at one end of a pull-to-refresh view: 0 pull, 1 refreshing, 2 release. */
class LoadingLayout extends TextView {
    /**
     * All labels start empty, so nothing shows until set is called.
     */
    private final String[] labels = {"", "", ""};
    private int state;

    LoadingLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    /**
     * state must be 0, 1 or 2, since any other value overruns labels.
     */
    void show(int state) {
        this.state = state;
        setText(labels[state]);
    }

    void set(int state, String label) {
        labels[state] = label;
        // Only the label of the state on show is redrawn at once; the others wait for show.
        if (this.state == state) {
            setText(label);
        }
    }
}
