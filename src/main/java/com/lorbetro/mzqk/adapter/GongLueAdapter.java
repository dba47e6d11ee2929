/*
 * RecyclerView adapter that shows a title and content for each help entry. ItemHolder looks up
 * both TextViews once when the row is created, so binding only sets text.
 */
package com.lorbetro.mzqk.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.bean.HelpListsBean;

import java.util.List;

/**
 * One row per question: its title and its answer.
 */
public class GongLueAdapter extends RecyclerView.Adapter<GongLueAdapter.ItemHolder> {
    final List<HelpListsBean.HelpListBean> items;

    public GongLueAdapter(List<HelpListsBean.HelpListBean> items) {
        this.items = items;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView content;

        ItemHolder(View v) {
            super(v);
            title = (TextView) v.findViewById(R.id.tv_gonglue_title);
            content = (TextView) v.findViewById(R.id.tv_gonglue_content);
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false applies the parent's layout params without
        // attaching; RecyclerView attaches the row itself.
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gonglue, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        holder.title.setText(items.get(position).getTitle());
        holder.content.setText(items.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before the data does. Binding is
        // only asked for positions below this count.
        return items == null ? 0 : items.size();
    }
}
