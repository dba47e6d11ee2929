/*
 * Handles a tap on a row's start area. It records the row as clickedPosition, logs a
 * "click_banner" event with the row title under "tepy", and opens WebListActivity for request code
 * 204 with the mode and id but no award.
 */
package com.lorbetro.mzqk.adapter;

import android.content.Intent;
import android.view.View;

import com.lorbetro.mzqk.activity.WebListActivity;
import com.lorbetro.mzqk.bean.NewsListBean;

class BannerClickListener implements View.OnClickListener {

    final NewsListAdapter owner;
    final int position;
    final NewsListBean.NewsBean bean;

    BannerClickListener(NewsListAdapter owner, int position, NewsListBean.NewsBean bean) {

        this.owner = owner;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        owner.clickedPosition = position;
        // params is the adapter's shared map, so each banner tap overwrites the title the previous
        // tap stored.
        owner.params.put("tepy", bean.getTitle());
        com.umeng.analytics.MobclickAgent.onEvent(owner.activity, "click_banner", owner.params);
        Intent intent = new Intent(owner.activity, WebListActivity.class);
        intent.putExtra("ps", owner.mode);
        intent.putExtra("id", bean.getId());
        owner.notifyDataSetChanged();
        owner.activity.startActivityForResult(intent,204);
    }
}
