package com.db.ta.sdk;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for the TuiA native ad view; shows and reports like TMAwView. */
public class TMNaTmView extends TMAwView {
    public TMNaTmView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
