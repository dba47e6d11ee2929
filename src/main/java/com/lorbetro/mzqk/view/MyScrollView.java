package com.lorbetro.mzqk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** The article page's scroll container. */
public class MyScrollView extends ScrollView {
    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
