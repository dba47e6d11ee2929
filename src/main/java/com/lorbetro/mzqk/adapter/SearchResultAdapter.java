/*
 * Binds search results without a view holder. getView inflates a fresh row each time and ignores
 * the recycled view, loads the image URL through Httpget.route and Glide, and attaches a
 * SearchItemClickListener for that position.
 */
package com.lorbetro.mzqk.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.bean.SoDaoBean;

import java.util.List;

/**
 * List adapter for search results. Each row shows an image and a title, and opens that result's
 * getPageUrl() value when tapped.
 */
public class SearchResultAdapter extends BaseAdapter {

    Activity activity;
    List<SoDaoBean.SearchListBean> items;


    public SearchResultAdapter(Activity activity, List<SoDaoBean.SearchListBean> items) {
        this.activity = activity;
        this.items = items;
    }


    @Override
    public int getCount() {
        // A null list counts as empty.
        return items==null?0:items.size();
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
    public View getView(int position, View view, ViewGroup parent) {
        // Replacing the passed-in view means each bind pays for an inflate and two findViewById
        // lookups.
        view=View.inflate(activity, R.layout.gc_nottime_itme,null);
        ImageView imageView=(ImageView) view.findViewById(R.id.iv_1);
        TextView textView=(TextView) view.findViewById(R.id.tv_1);
        com.bumptech.glide.Glide.with(activity).load(com.lorbetro.mzqk.net.Httpget.route(items.get(position).getImageUrl())).placeholder(R.mipmap.img_bg).centerCrop().into(imageView);
        textView.setText(items.get(position).getTitle());
        // The listener keeps only the position and reads items when tapped, so it sees the list as
        // it is at that moment.
        view.setOnClickListener(new SearchItemClickListener(this,position));
        return view;
    }
}
