/*
 * Backs a list view with an owned copy of feed items and delegates view type and view creation to
 * ImagePreloader. setItems replaces the contents; getView either builds a new view for the item or
 * rebinds a recycled one through ItemView.updateView.
 */
package com.qihoo360.videosdk.page.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qihoo360.videosdk.data.model.FeedItem;
import com.qihoo360.videosdk.view.ImagePreloader;
import com.qihoo360.videosdk.view.ItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 标准信息流数据适配器
 */
public class FeedListAdapter extends BaseAdapter {

    /**
     * 所有列表项
     */
    private final List<FeedItem> items = new ArrayList<FeedItem>();

    /**
     * 应用上下文
     */
    private final Context context;

    /**
     * 唯一的构造函数
     *
     * @param context 应用上下文
     */
    public FeedListAdapter(Context context) {
        this.context = context;
    }

    /**
     * 获取所有列表项
     *
     * @return 所有消息列表
     */
    public List<FeedItem> getItems() {
        return items;
    }

    /**
     * 设置所有列表项
     *
     * @param items 所有消息列表
     */
    public void setItems(List<FeedItem> items) {
        // Clears and then copies the element references, so later changes to the caller's list do
        // not reach the adapter.
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // ImagePreloader supplies both the type count and each item's type, which keeps the two in
        // the same range.
        return ImagePreloader.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return ImagePreloader.getViewType(items.get(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View result = null;
        // With no recycled view a fresh one is created for the item. A recycled view comes from
        // the same view type given by getItemViewType, so it is cast to ItemView and rebound
        // instead of rebuilt.
        if (convertView == null) {
            result = ImagePreloader.createView(context, items.get(position));
        } else {
            ((ItemView) convertView).updateView(items.get(position));
            result = convertView;
        }
        return result;
    }
}
