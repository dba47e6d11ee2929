/*
 * Shows the apprentice ranking inside the wallet tab. initView sets up the RecyclerView with an
 * adapter that shares studentListBeans, then loads the list once. The answer goes to
 * StudentListObserver, which holds this fragment. The @BindView fields name the three top rows,
 * each a name line and a money line, and the list that holds the rest.
 */
package com.lorbetro.mzqk.fragment.threefragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.adapter.MyStudentAdapter;
import com.lorbetro.mzqk.base.BaseActivity;
import com.lorbetro.mzqk.base.BaseFragment;
import com.lorbetro.mzqk.bean.StudentListBean;
import com.lorbetro.mzqk.net.RetroFactory;
import com.lorbetro.mzqk.uctils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 徒弟排行: the three best apprentices on top, the others in the list below.
 */
public class MyStudentFrgament extends BaseFragment {

    @BindView(R.id.ll_student_tab)
    LinearLayout llstudenttab;
    @BindView(R.id.tv_studeng_ranking_1)
    TextView tvStudengRanking1;
    @BindView(R.id.tv_studeng_ranking_1_money)
    TextView tvStudengRanking1Money;
    @BindView(R.id.tv_studeng_ranking_2)
    TextView tvStudengRanking2;
    @BindView(R.id.tv_studeng_ranking_2_money)
    TextView tvStudengRanking2Money;
    @BindView(R.id.tv_studeng_ranking_3)
    TextView tvStudengRanking3;
    @BindView(R.id.tv_studeng_ranking_3_money)
    TextView tvStudengRanking3Money;
    @BindView(R.id.my_list_student)
    RecyclerView myListStudent;

    /**
     * Starts at 1, and each loadStudentList call resets it to 1.
     */
    int studentIndex = 1;
    /**
     * Passed to the adapter by reference, so the changes made here are what the adapter shows once
     * it is notified.
     */
    List<StudentListBean> studentListBeans = new ArrayList<>();
    MyStudentAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_student;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        myListStudent.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MyStudentAdapter(activity, studentListBeans);
        myListStudent.setAdapter(adapter);
        loadStudentList();
    }

    /**
     * 获取徒弟列表
     */
    public void loadStudentList() {
        // Both resets happen before the request, so a repeat call starts from the same state as
        // the first: index 1 and an empty list.
        studentIndex = 1;
        studentListBeans.clear();
        RetroFactory.getInstance()
                .getStudentList(DeviceUtils.userParams(activity))
                .compose(BaseActivity.transformer)
                .subscribe(new StudentListObserver(this, activity, BaseActivity.loadingDialog));
    }
}
