/*
 * Binds OpenManeryActivity's view fields to ids in its layout, including the ad containers and the
 * ggtime countdown label. The constructor finds each required view, checks its class and stores it
 * in the matching field. No listeners are attached, so unbind only nulls all seventeen fields and
 * then the target. A second unbind call throws because target is already null.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbetro.mzqk.R;

public class OpenManeryActivityBinder<T extends OpenManeryActivity> implements Unbinder {
    protected T target;

    public OpenManeryActivityBinder(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class. A layout change that renames or retypes one of these views therefore fails
        // at bind time, not at first use.
        target.tvBack = finder.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.bannerContainer = finder.findRequiredViewAsType(source, R.id.bannerContainer, "field 'bannerContainer'", FrameLayout.class);
        target.xunfeibanner = finder.findRequiredViewAsType(source, R.id.xunfeibanner, "field 'xunfeibanner'", LinearLayout.class);
        target.xunfeibanne2 = finder.findRequiredViewAsType(source, R.id.xunfeibanner2, "field 'xunfeibanne2'", LinearLayout.class);
        target.baidubanner = finder.findRequiredViewAsType(source, R.id.baidubanner, "field 'baidubanner'", LinearLayout.class);
        target.llCentHengfu = finder.findRequiredViewAsType(source, R.id.ll_cent_hengfu, "field 'llCentHengfu'", LinearLayout.class);
        target.bannerimae = finder.findRequiredViewAsType(source, R.id.bannerimae, "field 'bannerimae'", ImageView.class);
        target.tv_text1 = finder.findRequiredViewAsType(source, R.id.tv_text1, "field 'tv_text1'", TextView.class);
        target.ivIconeGg = finder.findRequiredViewAsType(source, R.id.iv_icone_gg, "field 'ivIconeGg'", ImageView.class);
        target.tvTeileGg = finder.findRequiredViewAsType(source, R.id.tv_teile_gg, "field 'tvTeileGg'", TextView.class);
        // The class passed here must match both the view in the layout and the field's declared
        // type.
        target.ivCentGg = finder.findRequiredViewAsType(source, R.id.iv_cent_gg, "field 'ivCentGg'", TextView.class);
        target.gvCentGg = finder.findRequiredViewAsType(source, R.id.gv_cent_gg, "field 'gvCentGg'", ImageView.class);
        target.inMygg = finder.findRequiredViewAsType(source, R.id.in_my_gg, "field 'inMygg'", LinearLayout.class);
        target.rl_banner = finder.findRequiredViewAsType(source, R.id.rl_banner, "field 'rl_banner'", RelativeLayout.class);
        target.rl_bannerimage = finder.findRequiredViewAsType(source, R.id.rl_bannerimage, "field 'rl_bannerimage'", RelativeLayout.class);
        target.XiaoMi = finder.findRequiredViewAsType(source, R.id.disanfang_xiaomi, "field 'XiaoMi'", ImageView.class);
        // ggtime is the label OpenManeryCountDownTimer rewrites on each tick.
        target.ggtime = finder.findRequiredViewAsType(source, R.id.gg_time, "field 'ggtime'", TextView.class);
    }

    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvBack = null;
        target.bannerContainer = null;
        target.xunfeibanner = null;
        target.xunfeibanne2 = null;
        target.baidubanner = null;
        target.llCentHengfu = null;
        target.bannerimae = null;
        target.tv_text1 = null;
        target.ivIconeGg = null;
        target.tvTeileGg = null;
        target.ivCentGg = null;
        target.gvCentGg = null;
        target.inMygg = null;
        target.rl_banner = null;
        target.rl_bannerimage = null;
        target.XiaoMi = null;
        target.ggtime = null;
        // Clearing target last is what makes a repeated call hit the check at the top.
        this.target = null;
    }
}
