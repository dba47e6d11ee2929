/*
 * Adapter for a list of ReCiBean hot words that marks up to six randomly chosen rows with an icon.
 * updateItems replaces the contents and draws the marked positions, and getView shows the icon
 * only on those rows. Each title gets a HotWordClickListener, which reports the tap, passes the
 * word to the HotWordListener and advances clickCount; the constructor seeds clickCount from the
 * value DeviceUtils stores.
 */
package com.lorbetro.mzqk.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.base.BaseActivity;
import com.lorbetro.mzqk.bean.ReCiBean;
import com.lorbetro.mzqk.uctils.DebugLog;
import com.lorbetro.mzqk.uctils.DeviceUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class HotWordAdapter extends BaseAdapter {
    BaseActivity activity;
    List<ReCiBean.ListBean> items;
    /**
     * In-memory click tally that HotWordClickListener increments and writes back through
     * DeviceUtils.
     */
    int clickCount;
    HashMap<String, String> eventParams = new HashMap<>();

    public interface HotWordListener {
        void onWordSelected(String word);
    }

    HotWordListener listener;
    /**
     * Used by HotWordClickListener for its one-in-five award draw.
     */
    Random random = new Random();
    /**
     * Indices of the rows that show the icon; null until updateItems has run.
     */
    private int[] randomPositions;

    public void setOnWordClickListener(HotWordListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list contents in place, then draws a new set of marked rows for the new size
     * before the refresh.
     */
    public void updateItems(List<ReCiBean.ListBean> selected) {
        if (items != null) {
            items.clear();
        }
        items.addAll(selected);
        pickRandomPositions(selected.size());
        notifyDataSetChanged();
    }

    /**
     * Picks six distinct indices in [0, size), for example {3, 7, 0, 9, 1, 5} for size 10, or all
     * of them when there are fewer than six.
     */
    private void pickRandomPositions(int size) {
        // Size 0 gives an empty array, so the loop never runs and nextInt, which rejects a bound
        // of 0, is never called.
        randomPositions = new int[Math.min(6, size)];
        //-1 表示尚未填充
        Arrays.fill(randomPositions, -1);
        int random;
        boolean dup;
        // i advances only when the draw is new, so the loop repeats until every slot holds a
        // distinct index. Without the -1 fill, the default 0s would count as taken, index 0 could
        // never be drawn, and a list of one to six words would loop forever.
        for (int i = 0; i < randomPositions.length; ) {
            //随机出来一个数
            dup = false;
            random = new Random().nextInt(size);
            for (int j = 0; j < randomPositions.length; j++) {
                if (randomPositions[j] == random) {
                    dup = true;
                    break;
                }
            }

            if (!dup) {
                randomPositions[i++] = random;
            }
        }

        DebugLog.log("随机数出来了" + randomPositions.toString());
    }

    public HotWordAdapter(BaseActivity activity, List<ReCiBean.ListBean> items) {
        this.activity = activity;
        this.items = items;
        clickCount = DeviceUtils.getClickCount(activity);
    }

    class HotWordHolder {
        ImageView icon;
        TextView title;

        public HotWordHolder(View view) {
            title = (TextView) view.findViewById(R.id.tv_news_itmes);
            icon = (ImageView) view.findViewById(R.id.iv_icon);
        }

    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        HotWordHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_hot_word, parent, false);
            holder = new HotWordHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HotWordHolder) convertView.getTag();
        }
        // For position 3 with slots {5, 3}, the first pass hides the icon and the second shows it
        // and stops.
        if (randomPositions != null) {
            for (int i = 0; i < randomPositions.length; i++) {
                if (randomPositions[i] == position) {
                    holder.icon.setVisibility(View.VISIBLE);
                    break;
                } else {
                    holder.icon.setVisibility(View.GONE);
                }
            }
        }
        holder.title.setText(items.get(position).getName());
        // A new listener is attached on each bind, so a recycled row reports its current position.
        holder.title.setOnClickListener(new HotWordClickListener(this, position, holder));

        return convertView;
    }
}
