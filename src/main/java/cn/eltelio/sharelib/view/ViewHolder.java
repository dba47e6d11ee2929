/*
 * Holds the row views ContentAdapter.getView finds once per inflated row and stores as the row's
 * tag, so recycled rows are rebound without new lookups.
 */
package cn.eltelio.sharelib.view;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

//数据holder
class ViewHolder {
    ImageView imageView, img1, img2, img3;//图
    TextView title;//标题
    TextView clickMoney, unit, readCount;

    LinearLayout imgLayout, textLayout, showGoldLayout, noGoldLayout;
    LinearLayout adIconLayout;
    TextView clickShare;
    ImageView taskOver;
    ImageView shareBtn;

    final ContentAdapter owner;

    ViewHolder(ContentAdapter contentAdapter) {
        owner= contentAdapter;
    }
}
