/*
 * Binds share items into list rows for a ShareListLayout, reading and writing the owner's
 * shareItems list directly rather than keeping its own copy. setItems replaces the list and
 * restarts the page count at 1, and appendItems adds one page. getView inflates a row once and
 * caches its views in a ViewHolder. On every bind it then chooses the image layout, fills title,
 * money, unit and reads, picks panels by item type and shows taskOver. Every row's share button
 * carries its item as a tag and shares one ShareClickListener, which opens the ShareDialog kept in
 * host.
 */
package cn.eltelio.sharelib.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.eltelio.sharelib.ImageLoader;
import cn.eltelio.sharelib.ResourceUtils;
import cn.eltelio.sharelib.ShareContent;

import java.util.ArrayList;

/***** 适配器 *****/
class ContentAdapter extends BaseAdapter {

    /**
     * Pages loaded so far: setItems sets it to 1 and each appendItems call adds 1.
     * ListLoadCallback compares it with response.pages, and PullRefreshListener passes it as the
     * page to request on pull-up.
     */
    private int pageIndex;

    /**
     * One listener for all rows; it finds the tapped item through the button tag set in getView.
     */
    private View.OnClickListener clickListener = new ShareClickListener(this);

    final ShareListLayout owner;
    /**
     * Null until the first share click, when ShareClickListener creates the dialog and stores it
     * here.
     */
    ShareDialog host;

    ContentAdapter(ShareListLayout shareListLayout) {
        this.owner = shareListLayout;
    }

    public ShareContent getItemAt(int position) {
        return owner.shareItems.get(position);
    }

    public ArrayList<ShareContent> getItems() {
        return owner.shareItems;
    }

    /**
     * pageIndex grows even when items is null, though the list and views are then left untouched.
     * Example: after setItems the page is 1, and appendItems(null) makes it 2 with the same rows.
     */
    public void appendItems(ArrayList<ShareContent> items) {
        pageIndex++;
        if (items != null) {
            owner.shareItems.addAll(items);
            notifyDataSetChanged();
        }
    }

    public int getPage() {
        return pageIndex;
    }

    /**
     * Always notifies, so null empties the visible list; the page count restarts at 1, not 0,
     * since this load counts as one page.
     */
    public void setItems(ArrayList<ShareContent> items) {
        pageIndex = 1;
        owner.shareItems.clear();
        if (items != null) {
            owner.shareItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    public int getCount() {
        return owner.shareItems.size();
    }

    public Object getItem(int position) {
        return getItemAt(position);
    }

    /**
     * The id is the position, so after setItems replaces the list an id can name a different item.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder(this);

            // Rows are inflated without a parent, from the layout id ResourceUtils.getLayoutId
            // returns for bj_share_item.
            convertView = LayoutInflater.from(owner.activity).inflate(ResourceUtils.getLayoutId(owner.activity, "bj_share_item"), null);

            holder.imageView = (ImageView) convertView.findViewById(ResourceUtils.getViewId(owner.activity, "img"));
            // Image sizes are set only at inflation: the single image, img1 and img2 take
            // owner.itemParams, img3 takes owner.fallbackParams, and recycled rows keep them.
            holder.imageView.setLayoutParams(owner.itemParams);
            holder.imgLayout = (LinearLayout) convertView.findViewById(ResourceUtils.getViewId(owner.activity, "imgLayout"));
            holder.img1 = (ImageView) convertView.findViewById(ResourceUtils.getViewId(owner.activity, "img1"));
            holder.img1.setLayoutParams(owner.itemParams);
            holder.img2 = (ImageView) convertView.findViewById(ResourceUtils.getViewId(owner.activity, "img2"));
            holder.img2.setLayoutParams(owner.itemParams);
            holder.img3 = (ImageView) convertView.findViewById(ResourceUtils.getViewId(owner.activity, "img3"));
            holder.img3.setLayoutParams(owner.fallbackParams);

            holder.title = (TextView) convertView.findViewById(ResourceUtils.getViewId(owner.activity, "title"));

            holder.textLayout = (LinearLayout) convertView.findViewById(ResourceUtils.getViewId(owner.activity, "textLayout"));
            holder.showGoldLayout = (LinearLayout) convertView.findViewById(ResourceUtils.getViewId(owner.activity, "showGoldLayout"));
            holder.noGoldLayout = (LinearLayout) convertView.findViewById(ResourceUtils.getViewId(owner.activity, "noGoldLayout"));


            holder.adIconLayout = (LinearLayout) convertView.findViewById(ResourceUtils.getViewId(owner.activity,"adIconLayout"));

            holder.clickShare = (TextView) convertView.findViewById(ResourceUtils.getViewId(owner.activity, "click_share"));
            holder.clickMoney = (TextView) convertView.findViewById(ResourceUtils.getViewId(owner.activity, "click_money"));
            holder.unit = (TextView) convertView.findViewById(ResourceUtils.getViewId(owner.activity, "unit"));
            holder.readCount = (TextView) convertView.findViewById(ResourceUtils.getViewId(owner.activity, "readCount"));

            holder.taskOver = (ImageView) convertView.findViewById(ResourceUtils.getViewId(owner.activity, "taskOver"));
            holder.shareBtn = (ImageView) convertView.findViewById(ResourceUtils.getViewId(owner.activity, "shareBtn"));
            // The listener is attached once per inflated row; each bind only changes the button
            // tag.
            holder.shareBtn.setOnClickListener(clickListener);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ShareContent item = getItemAt(position);
        // Set on every bind so a recycled row's button refers to the item now shown, not the one
        // it showed before.
        holder.shareBtn.setTag(item);

        // Non-empty image2 and image3 select the three-image layout, with image as the first picture.
        if (!TextUtils.isEmpty(item.image2) && !TextUtils.isEmpty(item.image3)) {

            holder.imageView.setVisibility(View.GONE);
            holder.imgLayout.setVisibility(View.VISIBLE);
            // Clears pictures left from the row's previous item before displayImage is called for
            // the new URLs.
            holder.img1.setImageDrawable(null);
            holder.img2.setImageDrawable(null);
            holder.img3.setImageDrawable(null);
            ImageLoader.getInstance().displayImage(item.image, holder.img1);
            ImageLoader.getInstance().displayImage(item.image2, holder.img2);
            ImageLoader.getInstance().displayImage(item.image3, holder.img3);
        } else {
            holder.imgLayout.setVisibility(View.GONE);
            // INVISIBLE keeps the image's space in the row, whereas the three-image branch uses
            // GONE to drop it.
            if (TextUtils.isEmpty(item.image)) {
                holder.imageView.setVisibility(View.INVISIBLE);
            } else {
                holder.imageView.setVisibility(View.VISIBLE);
                holder.imageView.setImageDrawable(null);
                ImageLoader.getInstance().displayImage(item.image, holder.imageView);
            }

        }

        holder.title.setText(item.title);
        // For types 1 and 2 the switch below hides textLayout again. For a type outside 0 to 2,
        // adIconLayout, showGoldLayout and noGoldLayout keep whatever visibility the row had from
        // its previous binding.
        holder.textLayout.setVisibility(View.VISIBLE);

        holder.clickMoney.setText(item.getMoney());
        // owner.title is the unit text ListLoadCallback stores from response.unit, or its fallback
        // when that is empty.
        holder.unit.setText(owner.title);
        holder.readCount.setText(String.valueOf(item.reads));
        switch (item.type) {
            case 0:
                holder.textLayout.setVisibility(View.VISIBLE);
                holder.adIconLayout.setVisibility(View.GONE);
                // owner.dataLoaded is response.showGold from the last non-empty list response:
                // true shows showGoldLayout, false shows noGoldLayout with the share count.
                if (owner.dataLoaded) {
                    holder.showGoldLayout.setVisibility(View.VISIBLE);
                    holder.noGoldLayout.setVisibility(View.GONE);
                } else {
                    holder.showGoldLayout.setVisibility(View.GONE);
                    holder.noGoldLayout.setVisibility(View.VISIBLE);
                    holder.clickShare.setText(String.valueOf(item.shares));
                }
                break;
            case 1:
                holder.textLayout.setVisibility(View.GONE);
                holder.adIconLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.textLayout.setVisibility(View.GONE);
                holder.adIconLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // taskOver is shown only when remain is 0.
        if (item.remain == 0) {
            holder.taskOver.setVisibility(View.VISIBLE);
        } else {
            holder.taskOver.setVisibility(View.INVISIBLE);
        }


        return convertView;
    }

}
