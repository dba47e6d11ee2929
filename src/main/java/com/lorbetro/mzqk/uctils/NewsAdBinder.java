/*
 * Fills one ad slot from a news ad response, using only the first ad in the list. Depending on
 * that ad's fields, it shows either the text layout, with a title and possibly a thumbnail, or the
 * image layout with a banner. It then reports every exposure URL and attaches the touch listeners.
 * The views and adType are the ones captured in GGManager.loadNewsAds, and owner supplies the
 * activity that Glide loads against.
 */
package com.lorbetro.mzqk.uctils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.bean.NewsListBean;
import com.lorbetro.mzqk.net.BaseObserver;
import com.lorbetro.mzqk.net.Httpget;

class NewsAdBinder extends BaseObserver {
    final TextView title;
    final ImageView icon;
    final RelativeLayout imageLayout;
    final RelativeLayout textLayout;
    final ImageView bannerImage;
    final int adType;
    final GGManager owner;

    NewsAdBinder(GGManager ggManager, Activity activity, ProgressDialog progressDialog, TextView title, ImageView icon, RelativeLayout imageLayout, RelativeLayout textLayout, ImageView bannerImage, int adType) {
        super(activity, progressDialog);
        this.owner = ggManager;
        this.title = title;
        this.icon = icon;
        this.imageLayout = imageLayout;
        this.textLayout = textLayout;
        this.bannerImage = bannerImage;
        this.adType = adType;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility", "WrongConstant"})
    protected void onHandleSuccess(Object t) {
        bindAds((NewsListBean) t);
    }

    @SuppressLint({"ClickableViewAccessibility", "WrongConstant"})
    protected void bindAds(final NewsListBean listBean) {
        // A null or empty list returns before any view change, exposure report or touch listener.
        if (listBean.getAds() == null || listBean.getAds().size() == 0) {
            return;
        }
        // This is the text-with-thumbnail case, which needs a non-empty image list, non-empty text
        // and a non-empty first URL. Images ["a.jpg"] with text "t" land here.
        if (listBean.getAds().get(0).getImage_src() != null && listBean.getAds().get(0).getImage_src().size() > 0 && !listBean.getAds().get(0).getText().isEmpty() && !listBean.getAds().get(0).getImage_src().get(0).isEmpty()) {
            title.setText(listBean.getAds().get(0).getText());

            try {
                // Any exception from the image load is swallowed, so the visibility switch below
                // still runs.
                com.bumptech.glide.Glide.with(owner.activity).load(Httpget.route(listBean.getAds().get(0).getImage_src().get(0))).placeholder(R.mipmap.img_bg).centerCrop().into(icon).wait();
            } catch (Exception e) {

            }
            imageLayout.setVisibility(View.GONE);
            textLayout.setVisibility(View.VISIBLE);
        } else if ((listBean.getAds().get(0).getImage_src() == null || listBean.getAds().get(0).getImage_src().size() == 0) && !listBean.getAds().get(0).getDesc().isEmpty()) {
            DebugLog.log(listBean.getAds().get(0).getText());
            title.setText(listBean.getAds().get(0).getDesc());
            icon.setVisibility(View.GONE);
            imageLayout.setVisibility(View.GONE);
            textLayout.setVisibility(View.VISIBLE);
        } else {
            imageLayout.setVisibility(View.VISIBLE);
            textLayout.setVisibility(View.GONE);
            try {
                com.bumptech.glide.Glide.with(owner.activity).load(Httpget.route(listBean.getAds().get(0).getImage_src().get(0))).placeholder(R.mipmap.img_bg).centerCrop().into(bannerImage).wait();
            } catch (Exception e) {

            }

        }

        // report every exposure URL of the first ad
        for (int j = 0; j < listBean.getAds().get(0).getExpose_url().size(); j++) {
            // One request is sent per exposure URL, each with its own ResponseCallback.
            Httpget.executeGet(listBean.getAds().get(0).getExpose_url().get(j)).enqueue(new ResponseCallback(this));
        }
        // Both touch listeners are attached whichever layout is visible, and each gets the full
        // response.
        bannerImage.setOnTouchListener(new ClickReportTouchListener(this, listBean));
        textLayout.setOnTouchListener(new AdTouchListener(this, listBean));
    }
}
