/*
 * Fragment with two ad views and a set of entry points. initView loads a native ad into slot 2576
 * and a banner ad into slot 2575, each with a listener built from this fragment. It also wires
 * three views to StartClickListener instances that open other activities. The remaining bound
 * views go through onViewClicked, which reuses one GGWed intent and sets its url extra for each
 * view, while the search view opens ShareActivity instead.
 */
package com.lorbetro.mzqk.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.db.ta.sdk.TMAwView;
import com.db.ta.sdk.TMNaTmView;
import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.activity.GGWed;
import com.lorbetro.mzqk.activity.ShareActivity;
import com.lorbetro.mzqk.activity.MyActivity.CreditActivity;
import com.lorbetro.mzqk.activity.MyActivity.StarManeyActivity;
import com.lorbetro.mzqk.activity.MyActivity.YYXZActivity;
import com.lorbetro.mzqk.base.BaseFragment;
import com.lorbetro.mzqk.base.StartClickListener;

public class ManyerFragment extends BaseFragment {


    private Intent intent;
    @BindView(R.id.yv_sousuo)
    TextView yvSousuo;
    @BindView(R.id.TMAw1)
    TMAwView tmAwView;
    @BindView(R.id.tv_coujiang)
    TextView tvCoujiang;
    @BindView(R.id.tv_00hongbao)
    TextView tv00hongbao;
    @BindView(R.id.tv_lingqian)
    TextView tvLingqian;
    @BindView(R.id.tv_temai)
    TextView tvTemai;

    @BindView(R.id.ib_100hongbao)
    ImageView ib100hongbao;
    @BindView(R.id.TMNaView1)
    TMNaTmView TMNaView1;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Created before any click can arrive, because onViewClicked writes into this single
        // instance on every ad-page click.
        intent = new Intent(activity, GGWed.class);
        TMNaView1.setAdListener(new ManyerNativeAdListener(this));
        TMNaView1.loadAd(2576);
        tmAwView.loadAd(2575);
        tmAwView.setAdListener(new ManyerAdListener(this));
        // These three ids are looked up with findViewById rather than bound fields. The last
        // StartClickListener argument is true for StarManeyActivity and CreditActivity and false
        // for YYXZActivity.
        view.findViewById(R.id.tv_star_maney).setOnClickListener(new StartClickListener(activity, StarManeyActivity.class, true));
        view.findViewById(R.id.tv_yyxz).setOnClickListener(new StartClickListener(activity, YYXZActivity.class, false));
        view.findViewById(R.id.tv_credit).setOnClickListener(new StartClickListener(activity, CreditActivity.class, true));
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_three_main;
    }


    /**
     * Six ids are routed here, and five of them only set a url and then share the single launch
     * after the switch.
     */
    @OnClick({R.id.tv_00hongbao, R.id.tv_coujiang, R.id.tv_lingqian, R.id.tv_temai, R.id.yv_sousuo, R.id.ib_100hongbao
            })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_00hongbao:
                intent.putExtra("url","http://m.bianxianmao.com?appKey=YOUR_APP_KEY&appType=app&appEntrance=3&business=money&i=__IMEI__&f=__IDFA__");
                break;
            case R.id.tv_coujiang:
                intent.putExtra("url","http://m.bianxianmao.com?appKey=YOUR_APP_KEY&appType=app&appEntrance=3&business=money&i=__IMEI__&f=__IDFA__");
                break;
            case R.id.tv_lingqian:
                intent.putExtra("url","http://m.bianxianmao.com?appKey=YOUR_APP_KEY&appType=app&appEntrance=3&business=money&i=__IMEI__&f=__IDFA__");
                break;
            case R.id.tv_temai:
                intent.putExtra("url","http://buy.bianxianmao.com?appKey=YOUR_APP_KEY&appType=app&appEntrance=1_");
                break;
            // The ib_100hongbao image sets the same url as the tv_00hongbao, tv_coujiang and
            // tv_lingqian text entries.
            case R.id.ib_100hongbao:
                intent.putExtra("url","http://m.bianxianmao.com?appKey=YOUR_APP_KEY&appType=app&appEntrance=3&business=money&i=__IMEI__&f=__IDFA__");
                break;
            case R.id.yv_sousuo:
                startActivity(new Intent(activity, ShareActivity.class));
                break;
        }
        // Only the search view skips this step, because its branch already started ShareActivity.
        // Every other bound id opens GGWed with the url just set.
        if (view.getId() != R.id.yv_sousuo)
            startActivity(intent);
    }

}
