/*
 * RecyclerView adapter that shows one RadioButton per entry in tabTitles. bindTab colors the
 * button at selectedIndex with the theme color and every other button with the unselected color,
 * and attaches a TabClickListener that reports taps. setSelectedIndex stores the new index and
 * rebinds all rows.
 */
package com.lorbetro.mzqk.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.lorbetro.mzqk.MainActivity;
import com.lorbetro.mzqk.R;

public class TeileAdapter extends RecyclerView.Adapter {

    MainActivity activity;

    TabSelectionListener tabListener;

    /**
     * Starts at 0, so the first tab is highlighted until setSelectedIndex is called.
     */
    int selectedIndex;
    private final String[] tabTitles;


    public TeileAdapter(MainActivity activity, String[] tabTitles) {
        this.activity = activity;
        this.tabTitles = tabTitles;
    }

    public class TabHolder extends RecyclerView.ViewHolder {

        RadioButton radioButton;

        public TabHolder(View v) {
            super(v);
            radioButton = (RadioButton) v.findViewById(R.id.tv_main_teile_itme);
        }
    }

    public TabHolder createTabHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teile, parent, false);
        return new TabHolder(view);
    }

    public void bindTab(TabHolder holder, int position) {
        // Both branches set the color, so a recycled button never keeps an old highlight.
        if (position == selectedIndex) {
            holder.radioButton.setTextColor(activity.getResources().getColor(R.color.bule_theme_color));
        } else {
            holder.radioButton.setTextColor(activity.getResources().getColor(R.color.teileisfalse));
        }
        holder.radioButton.setText(tabTitles[position]);
        // A fresh listener on each bind ties the button to its current position.
        holder.radioButton.setOnClickListener(new TabClickListener(this, position));
    }


    public interface TabSelectionListener {
        void onTabSelected(int position);
    }

    public void setOnTabSelectedListener(TabSelectionListener listener) {
        this.tabListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTabHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTab((TabHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return tabTitles.length;
    }

    public void setSelectedIndex(int position) {
        selectedIndex = position;
        // A full refresh recolors both the previously selected tab and the new one.
        notifyDataSetChanged();
    }

}
