/*
 * notifyDataChanged builds one TextView per SceneInfo, and paint() sets every title's text and
 * colour from data and focus. setData only swaps the list, so the titles change when
 * notifyDataChanged rebuilds them; focus, theme and badge changes only repaint. onPageScrolled and
 * scrollToPosition move the parent HorizontalScrollView so that the current title sits in the
 * centre.
 */
package com.qihoo360.videosdk.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qihoo360.videosdk.R;
import com.qihoo360.videosdk.data.model.scene.channel.SceneInfo;
import com.qihoo360.videosdk.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The pager's row of channel titles, inside a HorizontalScrollView. Each title carries its index
 * as its tag; the focused one takes the theme's colour, and a badge shows as a dot after the title.
 */
public class ScrollTitle extends LinearLayout implements View.OnClickListener {
    public interface OnTitleItemClickListener {
        void onTitleItemClick(View v);
    }

    /**
     * Starts empty, so notifyDataChanged before setData builds nothing. setData keeps the caller's
     * own list, and clearBadge writes into its SceneInfo objects.
     */
    private List<SceneInfo> data = new ArrayList<SceneInfo>();
    private int focus;
    /**
     * The focus colour used until setTheme reads one from the theme.
     */
    private int focusColor = 0xff278fd6;
    private OnTitleItemClickListener listener;

    public ScrollTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<SceneInfo> data) {
        this.data = data;
    }

    public void notifyDataChanged() {
        removeAllViews();
        int pad = DensityUtils.dip2px(getContext(), 12);
        for (int i = 0; i < data.size(); i++) {
            TextView title = new TextView(getContext());
            // The click listener receives only the View, so the index tag is how the titles can be
            // told apart.
            title.setTag(i);
            title.setGravity(Gravity.CENTER);
            title.setPadding(pad, 0, pad, 0);
            title.setOnClickListener(this);
            // Wrap width makes each title as wide as its text, so the row can grow wider than the
            // scroll view and scroll.
            addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        paint();
    }

    private void paint() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView title = (TextView) getChildAt(i);
            // A badge appends a space and a bullet to the title.
            title.setText(data.get(i).badge ? data.get(i).title + " •" : data.get(i).title);
            // Only the title at focus takes focusColor; a focus out of range leaves every title in
            // the unfocused colour.
            title.setTextColor(i == focus ? focusColor : 0xff888888);
        }
    }

    public void setFocusPostion(int position) {
        focus = position;
        paint();
    }

    /** Centres the title at position, offset towards the next one while the pager is between them. */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        View title = getChildAt(position);
        // Nothing is scrolled before the titles exist, or when the row is not directly inside a
        // HorizontalScrollView.
        if (title == null || !(getParent() instanceof HorizontalScrollView)) {
            return;
        }
        View next = getChildAt(position + 1);
        // Interpolates the left edge; e.g. titles at 0 and 200 px with offset 0.25 give x = 50.
        // The last title has no next one, so x stays at its own left edge.
        int x = title.getLeft() + (next == null ? 0 : (int) (positionOffset * (next.getLeft() - title.getLeft())));
        HorizontalScrollView scroll = (HorizontalScrollView) getParent();
        // Subtracting half the spare width centres the title; e.g. scroll width 400, title width
        // 100 and x 50 scroll to 50 - 150 = -100, which HorizontalScrollView clamps to 0.
        scroll.scrollTo(x - (scroll.getWidth() - title.getWidth()) / 2, 0);
    }

    /** Highlights the title at position and centres it. */
    public void scrollToPosition(int position) {
        setFocusPostion(position);
        // Offset 0 centres the title itself, with no interpolation.
        onPageScrolled(position, 0, 0);
    }

    /** The focused title takes the theme's tip colour. */
    public void setTheme(int themeRes) {
        TypedArray theme = getResources().obtainTypedArray(themeRes);
        // Reads the styleable index from the array resource; a theme without that colour keeps the
        // current focusColor.
        focusColor = theme.getColor(R.styleable.NewsSDKTheme_newssdk_tip_font_color, focusColor);
        // A TypedArray is recycled once read.
        theme.recycle();
        paint();
    }

    public boolean hasBadge(int position) {
        // A position past the end reads as no badge.
        return position < data.size() && data.get(position).badge;
    }

    public void clearBadge(int position) {
        // Writes into the shared SceneInfo, so the cleared badge stays cleared in the caller's
        // list.
        data.get(position).badge = false;
        paint();
    }

    public void setOnTitleItemClickListener(OnTitleItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onTitleItemClick(v);
        }
    }
}
