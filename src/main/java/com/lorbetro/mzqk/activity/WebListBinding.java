/*
 * Fills WebListActivity's view fields from the layout source: the news web view, title and time,
 * the back image, a title text, the scroll view, the grid, two images, the content layout and the
 * ad view. Of these, only the back image gets a click listener. unbind() detaches that listener
 * and nulls every field.
 */
package com.lorbetro.mzqk.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.db.ta.sdk.TMAwView;
import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.view.MyGridView;
import com.lorbetro.mzqk.view.MyScrollView;

public class WebListBinding<T extends WebListActivity> implements Unbinder {
  protected T target;

  private View backView;

  public WebListBinding(final T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;

    View view;
    target.wvMainNewxs = finder.findRequiredViewAsType(source, R.id.wv_main_newxs, "field 'wvMainNewxs'", WebView.class);
    target.tvMainNewsTeile = finder.findRequiredViewAsType(source, R.id.tv_main_news_teile, "field 'tvMainNewsTeile'", TextView.class);
    target.tvMainNewsTime = finder.findRequiredViewAsType(source, R.id.tv_main_news_time, "field 'tvMainNewsTime'", TextView.class);
    // The back image is the only view looked up with findRequiredView and then cast. Its raw
    // reference must be kept in backView so unbind() can detach its listener.
    view = finder.findRequiredView(source, R.id.tv_help_back, "field 'tvHelpBack' and method 'onViewClicked'");
    target.tvHelpBack = finder.castView(view, R.id.tv_help_back, "field 'tvHelpBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new WebListBackClickListener(this, target));
    target.tvCentGgTeile = finder.findRequiredViewAsType(source, R.id.tv_cent_gg_teile, "field 'tvCentGgTeile'", TextView.class);
    target.scCentWeb = finder.findRequiredViewAsType(source, R.id.sc_cent_web, "field 'scCentWeb'", MyScrollView.class);
    target.gvCentShishi = finder.findRequiredViewAsType(source, R.id.gv_cent_shishi, "field 'gvCentShishi'", MyGridView.class);
    target.ivnewhongbao= finder.findRequiredViewAsType(source, R.id.iv_hong_xiao, "field 'ivnewhongbao'", ImageView.class);
    target.iv_news_fenxiang= finder.findRequiredViewAsType(source, R.id.iv_news_fenxiang, "field 'iv_news_fenxiang'", ImageView.class);
    target.llCentWeb= finder.findRequiredViewAsType(source, R.id.ll_cent_web, "field 'llCentWeb'", LinearLayout.class);
      // WebListAdListener hides this view when an ad fails to load.
      target.tmAwView = finder.findRequiredViewAsType(source, R.id.TMAw1, "field 'tmAwView'", TMAwView.class);
  }

  @Override
  public void unbind() {
    // Only the back view had a listener, so it is the only one that needs detaching before the
    // fields are cleared.
    backView.setOnClickListener(null);
    target.wvMainNewxs = null;
    target.tvMainNewsTeile = null;
    target.tvMainNewsTime = null;
    target.tvHelpBack = null;
    target.tvCentGgTeile = null;
    target.scCentWeb = null;
    target.gvCentShishi = null;
    target.ivnewhongbao = null;
    target.iv_news_fenxiang = null;
    target.llCentWeb = null;
    target.tmAwView = null;
    // This nulls the binding's own target field, because the method has no local variable of that
    // name.
    target = null;
  }

}
