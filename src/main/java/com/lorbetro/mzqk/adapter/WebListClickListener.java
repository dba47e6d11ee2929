/*
 * Opens the tapped article in WebListActivity with its award, id and mode. It first records the
 * row in clickedPosition, so AwardResetListener can find that row when the result comes back.
 */
package com.lorbetro.mzqk.adapter;

import android.content.Intent;
import android.view.View;

import com.lorbetro.mzqk.activity.WebListActivity;
import com.lorbetro.mzqk.bean.NewsListBean;

class WebListClickListener implements View.OnClickListener{
    final NewsListAdapter owner;
    final NewsListBean.NewsBean bean;
    final int position;

    WebListClickListener(NewsListAdapter owner, NewsListBean.NewsBean bean, int position) {
        this.owner = owner;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.activity, WebListActivity.class);
        intent.putExtra("award",bean.getAward());
        owner.clickedPosition = position;
        intent.putExtra("id", bean.getId());
        intent.putExtra("ps", owner.mode);
        owner.notifyDataSetChanged();
        // Uses the same request code, 204, as BannerClickListener.
        owner.activity.startActivityForResult(intent,204);
    }
}
