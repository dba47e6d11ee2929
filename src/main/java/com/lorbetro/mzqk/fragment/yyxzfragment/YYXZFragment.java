/*
 * Shows a pull-to-refresh list of YYListBean entries for one list type and opens a detail screen
 * when an entry is tapped. newInstance stores the type in the arguments, and initView reads it,
 * wires the adapter over yyListBeans and posts a refresh that calls loadData. loadData empties
 * yyListBeans and sends the request, and a YYXZListObserver appends each returned entry and stops
 * the spinner, so the list, adapter and refresh layout are shared with that observer.
 */
package com.lorbetro.mzqk.fragment.yyxzfragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lorbetro.mzqk.AppConstants;
import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.activity.MyActivity.YYDetailActivity;
import com.lorbetro.mzqk.adapter.YYXZItemAdapter;
import com.lorbetro.mzqk.base.BaseActivity;
import com.lorbetro.mzqk.base.BaseFragment;
import com.lorbetro.mzqk.bean.YYListBean;
import com.lorbetro.mzqk.net.RetroFactory;
import com.lorbetro.mzqk.uctils.AppUtils;
import com.lorbetro.mzqk.uctils.DebugLog;
import com.lorbetro.mzqk.uctils.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YYXZFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, YYXZItemAdapter.OnItemClickListener {
    YYXZItemAdapter adapter;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.yyxz_recyclerView)
    RecyclerView yyxzRecyclerView;
    List<YYListBean> yyListBeans = new ArrayList<>();
    /**
     * Stays -1 until initView reads the argument.
     */
    private int listType = -1;

    public static YYXZFragment newInstance(int listType) {
        Bundle args = new Bundle();
        args.putInt(AppConstants.downloadTitle, listType);

        YYXZFragment fragment = new YYXZFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reloads on becoming visible only if nothing is loaded yet; adapter is null until initView
     * runs, so calls before the view exists do nothing and the first load comes from the posted
     * refresh.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (yyListBeans.size() == 0 && adapter != null) {
                loadData();
            }
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        adapter = new YYXZItemAdapter(yyListBeans, activity);
        adapter.setOnItemClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        yyxzRecyclerView.setLayoutManager(layoutManager);
        yyxzRecyclerView.setAdapter(adapter);
        // Expects arguments set by newInstance; getInt gives 0 when the key is absent.
        listType = getArguments().getInt(AppConstants.downloadTitle);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.tabIndicatorColor, R.color.tabIndicatorColor, R.color.tabIndicatorColor);
        // Runs the first refresh from the message queue instead of inside initView.
        swipeRefreshLayout.post(new YYXZFragmentRefreshRunnable(this));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yyxz;
    }

    @Override
    public void onDestroy() {
        // The list is only cleared and dropped when it has entries; an empty list stays in place.
        if (yyListBeans != null && yyListBeans.size() != 0) {
            yyListBeans.clear();
            yyListBeans = null;
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(View view, YYListBean yyListBean) {
        Intent intent = new Intent(activity, YYDetailActivity.class);
        Bundle bundle = new Bundle();
        // The detail screen must read the bean under the key YYlistBean inside the extra named
        // bundle.
        bundle.putSerializable("YYlistBean", yyListBean);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        DebugLog.log("刷新了刷新了");
        loadData();
    }

    public void loadData() {
        // Clearing first makes each load replace the list instead of adding to it, since the
        // observer adds entries one by one.
        if (yyListBeans != null) {
            yyListBeans.clear();
        }
        activity.showLoadingDialog(false);
        HashMap<String, Object> stringObjectMap = new HashMap<>();
        // The server type is the list type plus one, so listType 0 requests type 1.
        stringObjectMap.put("type", listType + 1);
        stringObjectMap.put("num", 80);
        stringObjectMap.put("id", 1);
        stringObjectMap.put("devid", DeviceUtils.getDeviceId(activity));
        stringObjectMap.put("v", AppUtils.getVersion(activity));
        stringObjectMap.put("sso", DeviceUtils.getSso(activity));
        RetroFactory.getInstance().getYYList(stringObjectMap).compose(BaseActivity.transformer).subscribe(new YYXZListObserver(this , activity , BaseActivity.loadingDialog));
    }

}
