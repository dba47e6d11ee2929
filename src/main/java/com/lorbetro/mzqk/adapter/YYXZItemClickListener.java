/*
 * Row click handler created by YYXZItemAdapter.onBindViewHolder. It holds the adapter rather than
 * its listener, so a listener set or replaced later is the one called.
 */
package com.lorbetro.mzqk.adapter;

import android.view.View;

import com.lorbetro.mzqk.bean.YYListBean;

/**
 * Reports a tapped row to the adapter's listener; ignored while none is set.
 */
class YYXZItemClickListener implements View.OnClickListener {
    final YYXZItemAdapter adapter;
    final YYListBean bean;

    YYXZItemClickListener(YYXZItemAdapter adapter, YYListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(v, bean);
        }
    }
}
