package com.db.ta.sdk;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the TuiA ad view, an ad service that is not rebuilt here: it shows a plain
 * placeholder and reports each load to its listener as received and shown.
 */
public class TMAwView extends TextView {
    private TmListener listener;

    public TMAwView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(255, 236, 179));
        setTextColor(Color.rgb(93, 64, 55));
        setText("广告");
    }

    public void setAdListener(TmListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores adSlotId and loads nothing; TuiA would fetch that slot's ad first.
     */
    public void loadAd(int adSlotId) {
        if (listener != null) {
            listener.onReceiveAd();
            listener.onAdExposure();
        }
    }
}
