/*
 * The view-type methods report a single type, 0, for every item, and createView builds a fresh
 * ItemView filled from the item; preload does nothing.
 */
package com.qihoo360.videosdk.view;

import android.content.Context;
import android.view.View;

import com.qihoo360.videosdk.data.model.FeedItem;

import java.util.List;

/**
 * Makes the row views of feed items. Every item is a video row, and rows show a placeholder
 * picture, so there is no image to fetch ahead.
 */
public class ImagePreloader {
    public static int getViewTypeCount() {
        return 1;
    }

    public static int getViewType(FeedItem item) {
        return 0;
    }

    public static View createView(Context context, FeedItem item) {
        ItemView view = new ItemView(context);
        view.updateView(item);
        return view;
    }

    public static void preload(List<FeedItem> items) {
    }
}
