/*
 * RecyclerView adapter for a list of picture paths. Each bind resolves the path through
 * Httpget.route and loads it with Glide into the holder's image. The holder is bound with
 * ButterKnife.bind, which uses the nested ViewHolder_ViewBinder to create a ViewHolderUnbinder for
 * it.
 */
package com.lorbetro.mzqk.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bumptech.glide.Glide;
import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.net.Httpget;

import java.util.List;

/**
 * The app detail's screenshots, one image per row of a horizontal list.
 */
public class YYXZDetailItemAdapter extends RecyclerView.Adapter<YYXZDetailItemAdapter.ViewHolder> {
    final Activity activity;
    final List<String> pics;

    public YYXZDetailItemAdapter(Activity activity, List<String> pics) {
        this.activity = activity;
        this.pics = pics;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivDetail;

        ViewHolder(View v) {
            super(v);
            // The Unbinder returned here is not kept.
            ButterKnife.bind(this, v);
        }
    }

    /** Butter Knife finds this as YYXZDetailItemAdapter$ViewHolder_ViewBinder. */
    public static final class ViewHolder_ViewBinder implements ViewBinder<ViewHolder> {
        @Override
        public Unbinder bind(Finder finder, ViewHolder target, Object source) {
            return new ViewHolderUnbinder<>(target, finder, source);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yydetail, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Glide.with(activity) ties the load to the activity's lifecycle, so the request stops
        // when the activity is destroyed.
        Glide.with(activity).load(Httpget.route(pics.get(position))).into(holder.ivDetail);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return pics == null ? 0 : pics.size();
    }
}
