/*
 * Binds a MyStudentFrgament to its layout: the constructor looks up eight views by resource id in
 * the given source and stores each in a field of the target, and unbind sets those same eight
 * fields back to null and drops the target. Binding must come first, and each instance can be
 * unbound only once.
 */
package com.lorbetro.mzqk.fragment.threefragment;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbetro.mzqk.R;

public class MyStudentFrgament_Unbinder<T extends MyStudentFrgament> implements Unbinder {
  protected T target;

  public MyStudentFrgament_Unbinder(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent or
    // the view is not of the given class, so a layout change breaks binding here rather than
    // later.
    target.llstudenttab = finder.findRequiredViewAsType(source, R.id.ll_student_tab, "field 'llstudenttab'", LinearLayout.class);
    target.tvStudengRanking2 = finder.findRequiredViewAsType(source, R.id.tv_studeng_ranking_2, "field 'tvStudengRanking2'", TextView.class);
    target.tvStudengRanking2Money = finder.findRequiredViewAsType(source, R.id.tv_studeng_ranking_2_money, "field 'tvStudengRanking2Money'", TextView.class);
    target.tvStudengRanking1 = finder.findRequiredViewAsType(source, R.id.tv_studeng_ranking_1, "field 'tvStudengRanking1'", TextView.class);
    target.tvStudengRanking1Money = finder.findRequiredViewAsType(source, R.id.tv_studeng_ranking_1_money, "field 'tvStudengRanking1Money'", TextView.class);
    target.tvStudengRanking3 = finder.findRequiredViewAsType(source, R.id.tv_studeng_ranking_3, "field 'tvStudengRanking3'", TextView.class);
    target.tvStudengRanking3Money = finder.findRequiredViewAsType(source, R.id.tv_studeng_ranking_3_money, "field 'tvStudengRanking3Money'", TextView.class);
    target.myListStudent = finder.findRequiredViewAsType(source, R.id.my_list_student, "field 'myListStudent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llstudenttab = null;
    target.tvStudengRanking1 = null;
    target.tvStudengRanking1Money = null;
    target.tvStudengRanking2 = null;
    target.tvStudengRanking2Money = null;
    target.tvStudengRanking3 = null;
    target.tvStudengRanking3Money = null;
    target.myListStudent = null;

    this.target = null;
  }
}
