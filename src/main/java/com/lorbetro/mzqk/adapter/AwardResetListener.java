/*
 * Reward callback that clears the award of the row last tapped in the news list. If that row is a
 * NewsBean with a nonzero award, the award is set to 0, the ads listener is told and the list
 * redraws.
 */
package com.lorbetro.mzqk.adapter;

import com.lorbetro.mzqk.MainActivity;
import com.lorbetro.mzqk.bean.NewsListBean;

class AwardResetListener implements MainActivity.RewardListener {
    final NewsListAdapter owner;

    AwardResetListener(NewsListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onReward() {
        if (owner.items.get(owner.clickedPosition) instanceof NewsListBean.NewsBean) {
            NewsListBean.NewsBean newsBean = (NewsListBean.NewsBean) owner.items.get(owner.clickedPosition);
            // An award that is already 0 does nothing, so a repeated reward for the same row skips
            // both the listener call and the refresh.
            if (newsBean.getAward() != 0) {
                newsBean.setAward(0);//奖励置为0
                if (owner.listener != null) {
                    owner.listener.onAdsRefresh();
                }
                owner.notifyDataSetChanged();//更新条目
            }
        }

    }
}
