/*
 * ListView adapter of help titles. Each row gets a HelpItemClickListener holding this adapter and
 * the row's position, so the listener can reach the list and the title.
 */
package com.lorbetro.mzqk.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.bean.HelpListsBean;

import java.util.List;

/**
 * The help titles; a tap opens the item in HelpCentnetActivity, whose title bar reads title.
 */
public class HelpCenterAdapter extends BaseAdapter {
    final Activity activity;
    final List<HelpListsBean.HelpListBean> items;
    final String title = "帮助中心";

    public HelpCenterAdapter(Activity activity, List<HelpListsBean.HelpListBean> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The layout's root must be a TextView, because the row is cast to one below.
            convertView = View.inflate(activity, R.layout.item_help_center, null);
        }
        ((TextView) convertView).setText(items.get(position).getTitle());
        // A new listener is set on every call, so a reused row opens the position it now shows,
        // not the one it was inflated for.
        convertView.setOnClickListener(new HelpItemClickListener(this, position));
        return convertView;
    }
}
