/*
 * Adds no behaviour to ScrollView; its two constructors, for code and for layout inflation, pass
 * their arguments through unchanged.
 */
package com.lorbetro.mzqk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The ScrollView that holds a page with a MyGridView inside.
 */
public class MyScrollView extends ScrollView {

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
