/*
 * Receives student entries one at a time from a network call and places each on a
 * MyStudentFrgament, using the fragment's studentIndex counter as the entry's position. Positions
 * 1 to 3 fill the three ranking text views, and later ones are appended to studentListBeans with
 * an adapter redraw. The counter is only advanced here, so a new load continues from where the
 * last one stopped unless the fragment resets it.
 */
package com.lorbetro.mzqk.fragment.threefragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;

import com.lorbetro.mzqk.bean.StudentListBean;
import com.lorbetro.mzqk.net.BaseObserver;

class StudentListObserver extends BaseObserver{
    final MyStudentFrgament fragment;
    StudentListObserver(MyStudentFrgament myStudentFrgament, Activity activity, ProgressDialog progressDialog) {
        super(activity, progressDialog);
        fragment = myStudentFrgament;
    }
    @Override
    @SuppressLint({"WrongConstant"})
    protected void onHandleSuccess(Object obj) {
        handleStudentList((StudentListBean) obj);
    }

    @SuppressLint({"WrongConstant"})
    protected void handleStudentList(StudentListBean studentListBean) {
        if (studentListBean != null) {
            // Entries 1 to 3 fill the ranking views, later ones go into the list
            if (fragment.studentIndex > 3) {
                // The tab row appears with the fourth entry, the first one that goes to the list.
                if (fragment.llstudenttab.getVisibility() == View.GONE) {
                    fragment.llstudenttab.setVisibility(View.VISIBLE);
                }
                fragment.studentListBeans.add(studentListBean);
                fragment.adapter.notifyDataSetChanged();
            } else {
                // A counter of 0 or below matches no case, so that entry is shown nowhere but
                // still advances the counter.
                switch (fragment.studentIndex) {
                    case 1:
                        fragment.tvStudengRanking1Money.setVisibility(View.VISIBLE);
                        fragment.tvStudengRanking1.setText(studentListBean.getFollower() + "\n" + studentListBean.getUserPhone());
                        // getMoney is divided by 100 as a double, so 1234 shows as 12.34元 and 500
                        // as 5.0元.
                        fragment.tvStudengRanking1Money.setText((studentListBean.getMoney()/100d + "元"));
                        break;
                    case 2:
                        fragment.tvStudengRanking2Money.setVisibility(View.VISIBLE);
                        fragment.tvStudengRanking2.setText(studentListBean.getFollower() + "\n" + studentListBean.getUserPhone());
                        fragment.tvStudengRanking2Money.setText((studentListBean.getMoney()/100d + "元"));
                        break;
                    case 3:
                        fragment.tvStudengRanking3Money.setVisibility(View.VISIBLE);
                        fragment.tvStudengRanking3.setText(studentListBean.getFollower() + "\n" + studentListBean.getUserPhone());
                        fragment.tvStudengRanking3Money.setText((studentListBean.getMoney()/100d + "元"));
                        break;
                }
            }
            // A null entry skips this, so it takes no position.
            fragment.studentIndex++;
        }
    }
    @SuppressLint({"WrongConstant"})
    @Override
    public void onHandleError(int code , String msg) {

    }
}
