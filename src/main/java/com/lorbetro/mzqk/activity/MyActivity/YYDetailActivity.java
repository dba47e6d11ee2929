/*
 * Fills the detail screen from a YYListBean read out of the launching intent and starts a download
 * service for it on request. initData must run before any click, because the download button reads
 * the yyListBean field that initData sets.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.adapter.YYXZDetailItemAdapter;
import com.lorbetro.mzqk.base.BaseActivity;
import com.lorbetro.mzqk.bean.YYListBean;
import com.lorbetro.mzqk.net.Httpget;
import com.lorbetro.mzqk.uctils.DownGGUtils;
import com.lorbetro.mzqk.uctils.ToastUtils;

/**
 * One app of the download list (the YYListBean in extra "bundle"): its details and its download.
 */
public class YYDetailActivity extends BaseActivity {
    TextView tvBack;
    TextView tvTitle;
    ImageView ivYyIcon;
    TextView tvContent;
    TextView tvRwsmTitle;
    TextView tvRwsmContent;
    RecyclerView detailRecyclerView;
    TextView tvRjjsContent;
    Button btnDownload;
    TextView tvMoneyTitle;
    TextView tvGf;
    TextView tvAq;
    YYListBean yyListBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yydetail;
    }

    @Override
    protected void initData() {
        // Needs a Bundle under "bundle" that holds the bean under "YYlistBean"; if either is
        // missing, this line or the next one throws before anything is shown.
        yyListBean = (YYListBean) getIntent().getBundleExtra("bundle").getSerializable("YYlistBean");
        tvTitle.setText(yyListBean.getName());
        Glide.with(this).load(Httpget.route(yyListBean.getIcon())).into(ivYyIcon);
        tvContent.setText(yyListBean.getDesc());
        tvRwsmContent.setText(yyListBean.getTask());
        tvRjjsContent.setText(yyListBean.getIntro());
        // Dividing by 100d keeps the decimals: a money value of 150 shows as 1.5.
        tvMoneyTitle.setText("下载试玩可得" + yyListBean.getMoney() / 100d + "元");
        // The pictures from getPics() scroll sideways in a single row.
        detailRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        detailRecyclerView.setAdapter(new YYXZDetailItemAdapter(this, yyListBean.getPics()));
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_download:
                // Starts the DownGGUtils service with the app's url, name and description under
                // the extra keys "downloadurl", "teile" and "descrption", spelled exactly as here.
                Intent intent = new Intent(this, DownGGUtils.class);
                intent.putExtra("downloadurl", yyListBean.getUrl());
                intent.putExtra("teile", yyListBean.getName());
                intent.putExtra("descrption", yyListBean.getDesc());
                startService(intent);
                // The toast shows as soon as the service is asked to start, not when data begins
                // to arrive.
                ToastUtils.show("已开始下载");
                break;
        }
    }
}
