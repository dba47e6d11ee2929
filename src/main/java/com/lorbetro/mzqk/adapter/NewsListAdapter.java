/*
 * Binds the home feed. Each row is a NewsBean shown as a three-image grid or a single image,
 * chosen by its comma-separated thumb list; in mode 3 its HTML body is shown as plain text
 * instead. Every tenth row also shows related hot words: getView calls loadHotWords,
 * HotWordsCallback fetches and parses them off the main thread and adds them to reciList and
 * relatedSlots through handler, and NewsHandler then refreshes both adapters. Row taps go through
 * WebListClickListener or BannerClickListener, which record clickedPosition and start
 * WebListActivity for a result; AwardResetListener later uses that position to zero the row's
 * award.
 */
package com.lorbetro.mzqk.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorbetro.mzqk.AppConstants;
import com.lorbetro.mzqk.MainActivity;
import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.activity.GGWed;
import com.lorbetro.mzqk.bean.NewsListBean;
import com.lorbetro.mzqk.bean.ReCiBean;
import com.lorbetro.mzqk.fragment.homefragment.NewsListFragment;
import com.lorbetro.mzqk.net.Httpget;
import com.lorbetro.mzqk.uctils.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/***
 * 首页条目适配器
 */
public class NewsListAdapter extends BaseAdapter {
    //数据源
    List<Object> items;
    //activity上下文对象
    MainActivity activity;
    /**
     * The related-word adapter most recently created in getView. Every related row's grid is given
     * this same instance, and NewsHandler refreshes it when words arrive.
     */
    RelatedWordAdapter subAdapter;
    /**
     * 3 switches rows to the body-text style and keeps rows that have no thumbnails; the click
     * listeners pass the value on as the "ps" extra.
     */
    int mode = 0;
    /**
     * Uses the looper of the thread that builds the adapter, so the shared lists that
     * HotWordsCallback fills change on that thread.
     */
    Handler handler = new NewsHandler(this);
    /**
     * Rebuilt as a new list on each getView call, so an ImageGridAdapter created for one row keeps
     * its own URLs.
     */
    private ArrayList<String> thumbs;
    /**
     * Shared analytics map reused by BannerClickListener; its "tepy" entry is overwritten on each
     * banner tap.
     */
    HashMap<String, String> params = new HashMap<>();
    //每页请求到的热词存储集合
    ArrayList<ReCiBean> reciList = new ArrayList<>();
    /**
     * Rows whose hot words have arrived. HotWordsCallback adds the row, and getView skips a new
     * request for a row listed here.
     */
    ArrayList<Integer> relatedSlots = new ArrayList<>();
    List<Integer> relatedSlotList = new ArrayList<>();
    //最近一次请求热词的位置
    private int lastRequestedPosition;
    /**
     * Told by AwardResetListener when a row's award is cleared; may be null.
     */
    AdsRefreshListener listener;
    /**
     * The row last tapped. The click listeners set it before starting WebListActivity, and
     * AwardResetListener reads it when a reward comes back.
     */
    int clickedPosition;
    Intent intent;
    NewsListFragment fragment;
    List<NewsListBean.AdsBean> ads;

    /**
     * 创建时倒入所有的适配所需要的参数
     *
     * @param fragment
     * @param activity
     * @param items
     */
    public NewsListAdapter(NewsListFragment fragment, MainActivity activity, List<Object> items, List<NewsListBean.AdsBean> ads, int mode) {
        this.activity = activity;
        this.items = items;
        this.fragment = fragment;
        this.mode = mode;
        intent = new Intent(activity, GGWed.class);
        this.ads = ads;
        if (relatedSlotList != null && relatedSlotList.size() != 0) {
            relatedSlotList.clear();
        }
    }


    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    /** 两张图或无图(非模式3)的条目在列表取到之前移除 */
    @Override
    public void notifyDataSetChanged() {
        // Walks from the end so that removing index i does not shift rows still to be checked, and
        // casts each entry to NewsBean. Since && binds tighter than ||, thumb "a.jpg,b.jpg" gives
        // count 2 and is dropped in every mode, "" gives 0 and is dropped unless mode is 3, and
        // "a,b,c" is kept.
        for (int i = items.size() - 1; i >= 0; i--) {
            String thumb = ((NewsListBean.NewsBean) items.get(i)).getThumb();
            int count = thumb == null || thumb.isEmpty() ? 0 : thumb.split("[,]").length;
            if (count == 2 || count == 0 && mode != 3) {
                items.remove(i);
            }
        }
        // The framework refresh runs after pruning, so getCount already reflects the removals.
        super.notifyDataSetChanged();
    }

    @SuppressLint("WrongConstant")
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        NewsViewHolder holder = null;
        // The outer try logs any failure and returns the view as it stands. The two inner tries
        // keep a failure in the layout step from skipping the related-word step.
        try {
            NewsListBean.NewsBean bean = (NewsListBean.NewsBean) items.get(position);
            String thumb = bean.getThumb();
            // Thumb "a,b,c" yields three URLs; null or empty leaves the list empty, which matches
            // neither the three-image nor the one-image branch below.
            thumbs = new ArrayList<>();
            if (thumb != null && !thumb.isEmpty()) {
                String[] split = thumb.split("[,]");
                for (int i = 0; i < split.length; i++) {
                    thumbs.add(split[i]);
                }
            }
            // A recycled row reuses the holder stored in its tag, while a new row inflates the
            // layout and looks up each view once.
            if (view == null) {
                holder = new NewsViewHolder();
                view = LayoutInflater.from(activity).inflate(R.layout.adapter_news_list, null);
                holder.overlayView = view.findViewById(R.id.vv_tv_news_texts_zhezhao);
                // 单图
                holder.thumbImage = (ImageView) view.findViewById(R.id.tv_news_image);
                holder.titleText = (TextView) view.findViewById(R.id.tv_news_text);
                holder.singleImageLayout = (RelativeLayout) view.findViewById(R.id.ll_news_one);
                //多图
                holder.contentText = (TextView) view.findViewById(R.id.tv_news_texts);
                holder.imageGrid = (GridView) view.findViewById(R.id.gc_news_imag);
                holder.startLayout = (LinearLayout) view.findViewById(R.id.v_start);
                holder.multiImageLayout = (RelativeLayout) view.findViewById(R.id.ll_news_duo);
                //热词相关
                holder.relatedGrid = (GridView) view.findViewById(R.id.gv_cent_shishi);
                holder.relatedContainer = (LinearLayout) view.findViewById(R.id.gv_cent_layout);
                holder.iconAndBlurb = (RelativeLayout) view.findViewById(R.id.icon_and_blurb);
                holder.teaserText = (TextView) view.findViewById(R.id.teile);
                holder.bodyText = (TextView) view.findViewById(R.id.content);
                holder.photo = (ImageView) view.findViewById(R.id.photo);
                view.setTag(holder);
            } else {
                holder = (NewsViewHolder) view.getTag();
            }
            try {
                // Hidden on every bind, so a recycled row never shows it.
                holder.iconAndBlurb.setVisibility(View.GONE);
                if (mode == 3) {
                    holder.multiImageLayout.setVisibility(View.VISIBLE);
                    //去掉html去掉,然后显示在多图样式上
                    Spanned spanned = Html.fromHtml(bean.getBody());
                    holder.imageGrid.setVisibility(View.GONE);
                    holder.contentText.setText(spanned.toString());
                } else {
                    // Each non-mode-3 bind replaces the activity's reward listener with one bound
                    // to this adapter; that listener reads clickedPosition only when it is called.
                    activity.setRewardListener(new AwardResetListener(this));
                    // The overlay opens the article with its award; the start area logs a banner
                    // event and opens it without one.
                    holder.overlayView.setOnClickListener(new WebListClickListener(this, bean, position));
                    holder.startLayout.setOnClickListener(new BannerClickListener(this, position, bean));
                    // Exactly three URLs use the grid layout and exactly one uses the single
                    // image; other counts set neither layout here.
                    if (thumbs.size() == 3) {
                        holder.multiImageLayout.setVisibility(View.VISIBLE);
                        holder.singleImageLayout.setVisibility(View.GONE);
                        holder.imageGrid.setAdapter(new ImageGridAdapter(thumbs));
                        holder.contentText.setText(bean.getTitle());
                    } else if (thumbs.size() == 1) {
                        holder.multiImageLayout.setVisibility(View.GONE);
                        holder.singleImageLayout.setVisibility(View.VISIBLE);
                        // The first URL, passed through Httpget.route, is loaded by Glide into the
                        // single image, with img_bg as the placeholder.
                        com.bumptech.glide.Glide.with(activity).load(Httpget.route(thumbs.get(0))).placeholder(R.mipmap.img_bg).centerCrop().into(holder.thumbImage);
                        holder.titleText.setText(bean.getTitle());
                    }
                }
            } catch (Exception e) {
                DebugLog.log(e.toString());
            }
            //每十条显示相关热词
            try {
                if (isRelatedSlot(position)) {
                    // A listed row already has its words, so the shared adapter is reused and no
                    // new request is sent.
                    if (!relatedSlots.contains(position)) {
                        // A new RelatedWordAdapter over the shared reciList becomes subAdapter
                        // before the request is sent, so NewsHandler refreshes the adapter this
                        // row shows.
                        subAdapter = new RelatedWordAdapter(activity, reciList);
                        holder.relatedGrid.setAdapter(subAdapter);
                        loadHotWords(position);
                    }
                    // This also runs for listed rows, so every related row ends up on the current
                    // subAdapter, which shows reciList as filled by the latest request.
                    holder.relatedGrid.setAdapter(subAdapter);
                    holder.relatedContainer.setVisibility(View.VISIBLE);
                    // Word taps open a search page through RelatedWordClickListener.
                    subAdapter.setOnWordSelectListener(new RelatedWordClickListener(this));
                } else {
                    // Hiding it here keeps a recycled related row from showing the word grid on an
                    // ordinary row.
                    holder.relatedContainer.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                DebugLog.log(e.toString());
            }
        } catch (Exception e) {
            DebugLog.log(e.toString());
        }
        return view;
    }

    /***
     * 新闻adapter的viewholer 内部类
     */
    class NewsViewHolder {
        View overlayView;
        //单图View
        ImageView thumbImage;
        RelativeLayout singleImageLayout;
        TextView titleText;
        //多图View
        TextView contentText;
        RelativeLayout multiImageLayout;
        GridView imageGrid;
        LinearLayout startLayout;

        //相关热词数据相关View
        GridView relatedGrid;
        LinearLayout relatedContainer;

        RelativeLayout iconAndBlurb;
        TextView teaserText;
        TextView bodyText;
        ImageView photo;

    }


    /**
     * 根据当前位置请求热词数据
     *
     * @param position
     */
    public void loadHotWords(int position) {
        // lastRequestedPosition starts at 0, which isRelatedSlot never accepts, so the first
        // related row always sends a request. Binding row 10 twice sends one request; row 20 then
        // clears reciList and sends another.
        if (position != lastRequestedPosition) {
            lastRequestedPosition = position;
            // This empties the list every related grid shares, so the old words disappear until
            // the new response is added.
            if (reciList != null && reciList.size() > 0) {
                reciList.clear();
            }
            // HotWordsCallback posts the response's words to handler, which adds them to reciList.
            Httpget.executeGet(AppConstants.hotWordsUrl).enqueue(new HotWordsCallback(this, position));
        }
    }



    /**
     * 每十条数据显示一个相关热词条目,判断是否是热词条目
     *
     * @param position 滑动到当前是第几条
     */
    public boolean isRelatedSlot(int position) {
        //判断是否是十的整数倍
        boolean isRelatedSlot = false;
        // Row 0 is excluded even though 0 % 10 is 0. Rows 10, 20 and 30 return true; row 15
        // returns false.
        if (position != 0) {
            if (position % 10 == 0) {
                isRelatedSlot = true;
            }
        }
        return isRelatedSlot;

    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Implemented by the host to react when a tapped row's award has been reset.
     */
    public interface AdsRefreshListener {
        void onAdsRefresh();
    }

    public void setOnAdsRefreshListener(AdsRefreshListener listener) {
        this.listener = listener;
    }


    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Fills one row's three-image grid from the URLs it was given. It recycles cell views through
     * GridImageHolder and loads each URL with Glide, as the single-image case does.
     */
    private class ImageGridAdapter extends BaseAdapter {
        ArrayList<String> urls;

        public ImageGridAdapter(ArrayList<String> urls) {
            this.urls = urls;
        }

        @Override
        public int getCount() {
            return urls.size();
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
            GridImageHolder holder;
            if (view == null) {
                holder = new GridImageHolder();
                view = View.inflate(activity, R.layout.itme_image, null);
                holder.image = (ImageView) view.findViewById(R.id.iv_item_image);
                view.setTag(holder);
            } else {
                holder = (GridImageHolder) view.getTag();
            }
            com.bumptech.glide.Glide.with(activity).load(Httpget.route(urls.get(position))).placeholder(R.mipmap.img_bg).centerCrop().into(holder.image);

            return view;
        }

        class GridImageHolder {
            ImageView image;
        }
    }
}
