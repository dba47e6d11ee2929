/*
 * The constructor builds the whole row once and keeps the two text views, so updateView only
 * rewrites their text and can refill the same row with another item.
 */
package com.qihoo360.videosdk.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qihoo360.videosdk.data.model.FeedItem;
import com.qihoo360.videosdk.util.DensityUtils;

import java.util.Locale;

/**
 * A video row: a placeholder picture, then the title over the duration.
 */
public class ItemView extends LinearLayout {
    final TextView title;
    final TextView duration;

    public ItemView(Context context) {
        super(context);
        int pad = DensityUtils.dip2px(context, 10);
        setPadding(pad, pad, pad, pad);
        View image = new View(context);
        image.setBackgroundColor(0xffd8dde3);
        // The 112 by 63 dp placeholder is a 16:9 box.
        addView(image, new LayoutParams(DensityUtils.dip2px(context, 112), DensityUtils.dip2px(context, 63)));
        LinearLayout text = new LinearLayout(context);
        text.setOrientation(VERTICAL);
        text.setPadding(pad, 0, 0, 0);
        title = new TextView(context);
        title.setMaxLines(2);
        title.setTextColor(0xff333333);
        duration = new TextView(context);
        duration.setTextColor(0xff999999);
        duration.setGravity(Gravity.BOTTOM);
        // Height 0 with weight 1 gives the title all the spare height, which pushes the duration
        // to the bottom.
        text.addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        text.addView(duration);
        // Width 0 with weight 1 lets the text column fill whatever width the picture leaves.
        addView(text, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    public void updateView(FeedItem item) {
        title.setText(item.title);
        // Splits duration by 60 into two padded fields; e.g. 125 gives "02:05", and 3700 gives
        // "61:40" because no hours field is split out. Locale.US keeps the digits ASCII.
        duration.setText(String.format(Locale.US, "%02d:%02d", item.duration / 60, item.duration % 60));
    }
}
