/*
 * Binds a ManyerFragment to its layout with Butter Knife. Two views from the com.db.ta.sdk library
 * are looked up by id. Six clickable views are both stored, typed, on the fragment and given
 * debouncing listeners, and each listener calls the fragment's onViewClicked with the tapped view.
 * unbind nulls those eight fragment fields and detaches the six listeners; target becomes null
 * last, so a second unbind throws.
 */
package com.lorbetro.mzqk.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.db.ta.sdk.TMAwView;
import com.db.ta.sdk.TMNaTmView;
import com.lorbetro.mzqk.R;

public class ManyerFragmentBinder<T extends ManyerFragment> implements Unbinder {
  protected T target;

  private View ib100hongbaoView;

  private View yvSousuoView;

  private View tv00hongbaoView;

  private View tvCoujiangView;

  private View tvLingqianView;

  private View tvTemaiView;

  public ManyerFragmentBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.tmAwView = finder.findRequiredViewAsType(source, R.id.TMAw1, "field 'tmAwView'", TMAwView.class);
    // One lookup serves both bindings: findRequiredView throws if the id is missing, castView then
    // throws if the view is not an ImageView, and the same view object is kept for listener
    // cleanup.
    View view = finder.findRequiredView(source, R.id.ib_100hongbao, "field 'ib100hongbao' and method 'onViewClicked'");
    target.ib100hongbao = finder.castView(view, R.id.ib_100hongbao, "field 'ib100hongbao'", ImageView.class);
    ib100hongbaoView = view;
    ib100hongbaoView.setOnClickListener(new ManyerIb100ClickListener(this, target));
    // The local view is reassigned for each id below, so each typed fragment field and its
    // matching binder field point at one shared view.
    view = finder.findRequiredView(source, R.id.yv_sousuo, "field 'yvSousuo' and method 'onViewClicked'");
    target.yvSousuo = finder.castView(view, R.id.yv_sousuo, "field 'yvSousuo'", TextView.class);
    yvSousuoView = view;
    yvSousuoView.setOnClickListener(new ManyerSousuoClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_00hongbao, "field 'tv00hongbao' and method 'onViewClicked'");
    target.tv00hongbao = finder.castView(view, R.id.tv_00hongbao, "field 'tv00hongbao'", TextView.class);
    tv00hongbaoView = view;
    tv00hongbaoView.setOnClickListener(new ManyerHongbaoClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_coujiang, "field 'tvCoujiang' and method 'onViewClicked'");
    target.tvCoujiang = finder.castView(view, R.id.tv_coujiang, "field 'tvCoujiang'", TextView.class);
    tvCoujiangView = view;
    tvCoujiangView.setOnClickListener(new ManyerCoujiangClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_lingqian, "field 'tvLingqian' and method 'onViewClicked'");
    target.tvLingqian = finder.castView(view, R.id.tv_lingqian, "field 'tvLingqian'", TextView.class);
    tvLingqianView = view;
    tvLingqianView.setOnClickListener(new ManyerLingqianClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_temai, "field 'tvTemai' and method 'onViewClicked'");
    target.tvTemai = finder.castView(view, R.id.tv_temai, "field 'tvTemai'", TextView.class);
    tvTemaiView = view;
    tvTemaiView.setOnClickListener(new ManyerTemaiClickListener(this, target));
    // TMNaView1 is bound last and has no listener, so unbind only nulls its field.
    target.TMNaView1 = finder.findRequiredViewAsType(source, R.id.TMNaView1, "field 'TMNaView1'", TMNaTmView.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tmAwView = null;
    target.ib100hongbao = null;
    target.yvSousuo = null;
    target.tv00hongbao = null;
    target.tvCoujiang = null;
    target.tvLingqian = null;
    target.tvTemai = null;
    target.TMNaView1 = null;
    // Listeners are detached after the fragment fields are nulled. This step relies on the
    // binder's own view references, which is why the constructor kept them apart from the fragment
    // fields.
    ib100hongbaoView.setOnClickListener(null);
    ib100hongbaoView = null;
    yvSousuoView.setOnClickListener(null);
    yvSousuoView = null;
    tv00hongbaoView.setOnClickListener(null);
    tv00hongbaoView = null;
    tvCoujiangView.setOnClickListener(null);
    tvCoujiangView = null;
    tvLingqianView.setOnClickListener(null);
    tvLingqianView = null;
    tvTemaiView.setOnClickListener(null);
    tvTemaiView = null;
    target = null;
  }
}
