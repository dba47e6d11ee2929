/*
 * RecyclerView adapter for apprentices. Each row shows a rank derived from its position, the
 * follower, the phone and the amount in yuan. The holder's annotated fields are filled when it is
 * created, so binding only sets text.
 */
package com.lorbetro.mzqk.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.Finder;

import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.bean.StudentListBean;

import java.util.List;

/**
 * The apprentices ranked after the top three, so the first row is rank 4.
 */
public class MyStudentAdapter extends RecyclerView.Adapter<MyStudentAdapter.ViewHolder> {
    final Context context;
    final List<StudentListBean> students;

    public MyStudentAdapter(Context context, List<StudentListBean> students) {
        this.context = context;
        this.students = students;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context, not the parent's, and does not attach the row.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_student, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StudentListBean student = students.get(position);
        // Rank is position + 4, so row 0 shows 4 and row 1 shows 5.
        holder.tvMyRanking.setText(String.valueOf(position + 4));
        holder.tvMyRankingId.setText(student.getFollower());
        holder.tvMyRankingPhone.setText(student.getUserPhone());
        // Fen to yuan, for example 250 becomes "2.5元".
        holder.tvMyRankingMoney.setText(student.getMoney() / 100d + "元");
    }

    @Override
    public int getItemCount() {
        return students.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_my_ranking)
        TextView tvMyRanking;
        @BindView(R.id.tv_my_ranking_id)
        TextView tvMyRankingId;
        @BindView(R.id.tv_my_ranking_phone)
        TextView tvMyRankingPhone;
        @BindView(R.id.tv_my_ranking_money)
        TextView tvMyRankingMoney;

        ViewHolder(View view) {
            super(view);
            // The binder is built from this holder, Finder.VIEW and the row view, and the object
            // is not kept.
            new RankingHolderBinder<>(this, Finder.VIEW, view);
        }
    }
}
