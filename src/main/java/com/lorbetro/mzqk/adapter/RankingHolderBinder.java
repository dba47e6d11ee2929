/*
 * Binds the four ranking TextViews of a MyStudentAdapter.ViewHolder by id in the constructor and
 * clears them again in unbind.
 */
package com.lorbetro.mzqk.adapter;

import android.widget.TextView;

import butterknife.Unbinder;

import com.lorbetro.mzqk.R;

public class RankingHolderBinder<T extends MyStudentAdapter.ViewHolder> implements Unbinder {
  protected T target;
  
  public RankingHolderBinder(T target, butterknife.internal.Finder finder, Object source) {
    this.target = target;
    // findRequiredViewAsType fails when a view is absent or has another type; the quoted text
    // names the field in that error.
    target.tvMyRanking = finder.findRequiredViewAsType(source, R.id.tv_my_ranking, "field 'tvMyRanking'", TextView.class);
    target.tvMyRankingId = finder.findRequiredViewAsType(source, R.id.tv_my_ranking_id, "field 'tvMyRankingId'", TextView.class);
    target.tvMyRankingPhone = finder.findRequiredViewAsType(source, R.id.tv_my_ranking_phone, "field 'tvMyRankingPhone'", TextView.class);
    target.tvMyRankingMoney = finder.findRequiredViewAsType(source, R.id.tv_my_ranking_money, "field 'tvMyRankingMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMyRanking = null;
    target.tvMyRankingId = null;
    target.tvMyRankingPhone = null;
    target.tvMyRankingMoney = null;

    this.target = null;
  }
}
