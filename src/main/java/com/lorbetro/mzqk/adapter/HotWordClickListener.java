/*
 * Handles a tap on a hot word. It logs a "feed" event labelled by getBus() plus the row index,
 * hands the trimmed word to the adapter's listener, then advances the stored click count and
 * sometimes requests an award.
 */
package com.lorbetro.mzqk.adapter;

import android.view.View;

import com.lorbetro.mzqk.uctils.AwardRequester;
import com.lorbetro.mzqk.uctils.DeviceUtils;

class HotWordClickListener implements View.OnClickListener {
    final HotWordAdapter outer;
    final int position;
    final HotWordAdapter.HotWordHolder holder;

    HotWordClickListener(HotWordAdapter outer, int position, HotWordAdapter.HotWordHolder holder) {
        this.outer = outer;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        String clickName = outer.items.get(position).getBus() == 0 ? "商业热词" : "热词";
        outer.eventParams.put("click_shenma", clickName + position);
        com.umeng.analytics.MobclickAgent.onEvent(outer.activity, "feed", outer.eventParams);
        // listener is not null-checked, so setOnWordClickListener must run before any tap.
        outer.listener.onWordSelected(holder.title.getText().toString().trim());
        //计数为10时不再请求
        if (DeviceUtils.getClickCount(outer.activity) != 10) {
            outer.clickCount += 1;
            DeviceUtils.setClickCount(outer.activity, outer.clickCount);
            // Requests on a one-in-five draw, or always on the click that stores 5: a stored 4
            // becomes 5 and requests. Once 10 is stored, the whole block is skipped, so the count
            // stops there.
            if (outer.random.nextInt(5) == 3 || DeviceUtils.getClickCount(outer.activity) == 5) {
                AwardRequester.requestAward(1, System.currentTimeMillis() + "", outer.activity, new HotWordAwardCallback(this));
            }
        }
    }

}
