/*
 * Fragment that shows a vertical RecyclerView and requests a list from the server through
 * RetroFactory's getFanKuiList call once its views are set up. The request carries the device id,
 * the app version and the sso value. It runs through BaseActivity's shared transformer and hands
 * its result to a FanKuiListObserver, which is built with this fragment, the activity and the
 * activity's loading dialog.
 */
package com.lorbetro.mzqk.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.adapter.GongLueAdapter;
import com.lorbetro.mzqk.base.BaseActivity;
import com.lorbetro.mzqk.base.BaseFragment;
import com.lorbetro.mzqk.net.RetroFactory;
import com.lorbetro.mzqk.uctils.AppUtils;
import com.lorbetro.mzqk.uctils.DeviceUtils;

import java.util.HashMap;

public class GongLueFragment extends BaseFragment {

    @BindView(R.id.recycle_gonglue_list)
    RecyclerView rcGonglueList;
    GongLueAdapter adapter;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcGonglueList.setLayoutManager(layoutManager);
        // Loading starts as soon as the view is built, so every new view of this fragment sends
        // one request. It runs only after the layout manager is attached.
        loadFanKuiList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_three_student;
    }

    /**
     * 获取问题列表
     */

    public void loadFanKuiList() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("devid", DeviceUtils.getDeviceId(activity));
        param.put("v", AppUtils.getVersion(activity));
        param.put("sso", DeviceUtils.getSso(activity));
        RetroFactory.getInstance()
                .getFanKuiList(param)
                .compose(BaseActivity.transformer)
                .subscribe(new FanKuiListObserver(this, activity, BaseActivity.loadingDialog)
                );
    }

}
