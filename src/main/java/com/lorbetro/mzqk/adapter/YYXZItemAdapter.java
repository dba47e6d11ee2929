/*
 * RecyclerView adapter for the app download list. Each bind sets the texts, loads the icon through
 * Httpget.route with Glide, and gives the row a YYXZItemClickListener for its bean. The listener
 * is set separately and read only when a row is tapped.
 */
package com.lorbetro.mzqk.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.base.BaseActivity;
import com.lorbetro.mzqk.bean.YYListBean;
import com.lorbetro.mzqk.net.Httpget;

import java.util.List;

/**
 * One row per app of the download list: icon, name, description and reward. A tap reports the app.
 */
public class YYXZItemAdapter extends RecyclerView.Adapter<YYXZItemAdapter.ItemHolder> {
    final List<YYListBean> items;
    final BaseActivity activity;
    /**
     * Read by YYXZItemClickListener at tap time, so it may be set or replaced after rows are
     * bound.
     */
    OnItemClickListener listener;

    public YYXZItemAdapter(List<YYListBean> items, BaseActivity activity) {
        this.items = items;
        this.activity = activity;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, YYListBean yyListBean);
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView content;
        final TextView money;

        ItemHolder(View v) {
            super(v);
            icon = (ImageView) v.findViewById(R.id.iv_yyxz_icon);
            name = (TextView) v.findViewById(R.id.tv_yyxz_name);
            content = (TextView) v.findViewById(R.id.tv_yyxz_content);
            money = (TextView) v.findViewById(R.id.tv_yyxz_money);
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yyxz, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        YYListBean bean = items.get(position);
        holder.name.setText(bean.getName());
        holder.content.setText(bean.getDesc());
        // Fen to yuan with a plus sign, for example 50 becomes "+0.5元".
        holder.money.setText("+" + bean.getMoney() / 100d + "元");
        // The icon path is resolved through Httpget.route before loading.
        Glide.with(activity).load(Httpget.route(bean.getIcon())).into(holder.icon);
        // A new listener on every bind carries the row's current bean, so a reused row reports the
        // app it now shows.
        holder.itemView.setOnClickListener(new YYXZItemClickListener(this, bean));
    }

    @Override
    public int getItemCount() {
        // The list must not be null, unlike the detail adapter's.
        return items.size();
    }
}
