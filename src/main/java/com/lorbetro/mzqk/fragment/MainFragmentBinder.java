/*
 * Binds a MainFragment to its layout through Butter Knife. The constructor looks up fifteen
 * required views by id and stores them in the fragment's fields. It then finds five clickable
 * views and gives each its own debouncing listener, and all five listeners call the fragment's
 * onViewClicked with the tapped view. unbind reverses this by nulling the fragment's fields and
 * detaching the listeners, and it may run only once per binder, because the cleared target is what
 * marks it as done.
 */
package com.lorbetro.mzqk.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.db.ta.sdk.TMAwView;
import com.lorbetro.mzqk.R;

public class MainFragmentBinder<T extends MainFragment> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here only so that unbind can detach their listeners; they are not
   * stored on the fragment.
   */
  private View sousuoView;

  private View hongbao00View;

  private View coujiangView;

  private View lingqianView;

  private View temaiView;

  public MainFragmentBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted string only names the field in that error message.
    target.tvMainTeileMain = finder.findRequiredViewAsType(source, R.id.tv_main_teile_main, "field 'tvMainTeileMain'", RelativeLayout.class);
    target.tvMainTeileSo = finder.findRequiredViewAsType(source, R.id.tv_main_teile_so, "field 'tvMainTeileSo'", TextView.class);
    target.tvHongNum = finder.findRequiredViewAsType(source, R.id.tv_hong_num, "field 'tvHongNum'", TextView.class);
    target.rlHongbaoNum = finder.findRequiredViewAsType(source, R.id.rl_hongbao_num, "field 'rlHongbaoNum'", RelativeLayout.class);
    target.tvMainTeiliTime = finder.findRequiredViewAsType(source, R.id.tv_main_teili_time, "field 'tvMainTeiliTime'", TextView.class);
    target.tvMainTeiliTimeFen = finder.findRequiredViewAsType(source, R.id.tv_main_teili_time_fen, "field 'tvMainTeiliTimeFen'", TextView.class);
    target.teile = finder.findRequiredViewAsType(source, R.id.main_teile, "field 'teile'", RelativeLayout.class);
    target.tveke = finder.findRequiredViewAsType(source, R.id.tvteile, "field 'tveke'", RelativeLayout.class);
    target.relativeLayout = finder.findRequiredViewAsType(source, R.id.rl_hongbao_time, "field 'relativeLayout'", RelativeLayout.class);
    target.raceMainTails = finder.findRequiredViewAsType(source, R.id.rcl_main_teile, "field 'raceMainTails'", RecyclerView.class);
    target.vpmain = finder.findRequiredViewAsType(source, R.id.vp_main_news, "field 'vpmain'", LinearLayout.class);
    target.mLayout = finder.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", LinearLayout.class);
    target.mSearchlayout = finder.findRequiredViewAsType(source, R.id.search_layout, "field 'mSearchlayout'", LinearLayout.class);
    target.tmAwView = finder.findRequiredViewAsType(source, R.id.TMAw1, "field 'tmAwView'", TMAwView.class);
    target.home = finder.findRequiredViewAsType(source, R.id.rl_home, "field 'home'", RelativeLayout.class);
    // These five views are neither typed nor stored on the fragment. Each listener receives this
    // binder and the fragment, and all five end in the same onViewClicked, so that handler can
    // tell them apart only by the view it is given.
    sousuoView = finder.findRequiredView(source, R.id.yv_sousuo, "method 'onViewClicked'");
    sousuoView.setOnClickListener(new MainSousuoClickListener(this, target));
    hongbao00View = finder.findRequiredView(source, R.id.tv_00hongbao, "method 'onViewClicked'");
    hongbao00View.setOnClickListener(new MainHongbaoClickListener(this, target));
    coujiangView = finder.findRequiredView(source, R.id.tv_coujiang, "method 'onViewClicked'");
    coujiangView.setOnClickListener(new MainCoujiangClickListener(this, target));
    lingqianView = finder.findRequiredView(source, R.id.tv_lingqian, "method 'onViewClicked'");
    lingqianView.setOnClickListener(new MainLingqianClickListener(this, target));
    temaiView = finder.findRequiredView(source, R.id.tv_temai, "method 'onViewClicked'");
    temaiView.setOnClickListener(new MainTemaiClickListener(this, target));
  }

  @Override
  public void unbind() {
    // A binder can be unbound only once: target is set to null last, so a second call fails here
    // instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvMainTeileMain = null;
    target.tvMainTeileSo = null;
    target.tvHongNum = null;
    target.rlHongbaoNum = null;
    target.tvMainTeiliTime = null;
    target.tvMainTeiliTimeFen = null;
    target.teile = null;
    target.tveke = null;
    target.relativeLayout = null;
    target.raceMainTails = null;
    target.vpmain = null;
    target.mLayout = null;
    target.mSearchlayout = null;
    target.tmAwView = null;
    target.home = null;
    // Clearing each listener drops the view's reference to the listener, which holds the fragment,
    // before the binder forgets the view.
    sousuoView.setOnClickListener(null);
    sousuoView = null;
    hongbao00View.setOnClickListener(null);
    hongbao00View = null;
    coujiangView.setOnClickListener(null);
    coujiangView = null;
    lingqianView.setOnClickListener(null);
    lingqianView = null;
    temaiView.setOnClickListener(null);
    temaiView = null;
    target = null;
  }
}
