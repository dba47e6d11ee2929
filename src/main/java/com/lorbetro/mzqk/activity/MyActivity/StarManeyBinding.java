/*
 * Binds StarManeyActivity's screen. The constructor finds the back and open text views, banner
 * images and containers, and the ad icon, title, content and layout views in source, and assigns
 * each to the activity. Both text views get separate debounced listeners that call
 * onViewClicked(View) with the clicked view, so that method must tell them apart by view. unbind()
 * detaches those listeners, nulls every assigned field, and throws if it is called again.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorbetro.mzqk.R;

public class StarManeyBinding<T extends StarManeyActivity> implements Unbinder {
    /**
     * Non-null between construction and unbind(). unbind() treats null as already cleared and
     * throws.
     */
    protected T target;

    /**
     * Only the two clickable views are kept, so unbind() can remove their listeners. The other
     * views need nothing beyond nulling the activity fields.
     */
    private View backView;
    private View openMenyView;

    public StarManeyBinding(final T target, butterknife.internal.Finder finder, Object source) {
        this.target = target;

        // Lookups run in the order written. A missing id or wrong view type throws at that point,
        // leaving earlier activity fields assigned and later ones unset.
        View tvBackView = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = finder.castView(tvBackView, R.id.tv_back, "field 'tvBack'", TextView.class);
        backView = tvBackView;
        tvBackView.setOnClickListener(new StarManeyBackClickListener(this, target));
        // Each typed lookup casts to the class given, so the layout's view under each id must be
        // of that class or binding fails.
        target.bannerContainer = finder.findRequiredViewAsType(source, R.id.bannerContainer, "field 'bannerContainer'", ImageView.class);
        target.tvTiShi = finder.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTiShi'", TextView.class);
        target.bannerimae = finder.findRequiredViewAsType(source, R.id.bannerimae, "field 'bannerimae'", ImageView.class);
        target.tv_text1 = finder.findRequiredViewAsType(source, R.id.tv_text1, "field 'tv_text1'", TextView.class);
        View tvOpenMenyView = finder.findRequiredView(source, R.id.tv_open_meny, "field 'tvOpenMeny' and method 'onViewClicked'");
        target.tvOpenMeny = finder.castView(tvOpenMenyView, R.id.tv_open_meny, "field 'tvOpenMeny'", TextView.class);
        openMenyView = tvOpenMenyView;
        tvOpenMenyView.setOnClickListener(new StarManeyOpenClickListener(this, target));
        target.rl_banner = finder.findRequiredViewAsType(source, R.id.rl_banner, "field 'rl_banner'", RelativeLayout.class);
        target.rl_bannerimage = finder.findRequiredViewAsType(source, R.id.rl_bannerimage, "field 'rl_bannerimage'", RelativeLayout.class);
        target.ivIconeGg = finder.findRequiredViewAsType(source, R.id.iv_icone_gg, "field 'ivIconeGg'", ImageView.class);
        target.tvTeileGg = finder.findRequiredViewAsType(source, R.id.tv_teile_gg, "field 'tvTeileGg'", TextView.class);
        target.ivCentGg = finder.findRequiredViewAsType(source, R.id.iv_cent_gg, "field 'ivCentGg'", TextView.class);
        target.gvCentGg = finder.findRequiredViewAsType(source, R.id.gv_cent_gg, "field 'gvCentGg'", ImageView.class);
        target.inMygg = finder.findRequiredViewAsType(source, R.id.in_my_gg, "field 'inMygg'", LinearLayout.class);
    }

    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Listeners are removed before the fields are nulled, which drops each view's reference to
        // its listener and, through it, to the activity.
        backView.setOnClickListener(null);
        backView = null;
        target.tvBack = null;
        target.bannerContainer = null;
        target.tvTiShi = null;
        target.bannerimae = null;
        target.tv_text1 = null;
        openMenyView.setOnClickListener(null);
        openMenyView = null;
        target.tvOpenMeny = null;
        target.rl_banner = null;
        target.rl_bannerimage = null;
        target.ivIconeGg = null;
        target.tvTeileGg = null;
        target.ivCentGg = null;
        target.gvCentGg = null;
        target.inMygg = null;

        // Cleared last so that a second unbind() hits the null check.
        this.target = null;
    }
}
