/*
 * ListView adapter over a list of StudentListBean owned by the caller. Each row shows the follower
 * and phone separated by two spaces, and the amount converted from fen to yuan. Rows are reused
 * through convertView, so every call rewrites both texts.
 */
package com.lorbetro.mzqk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.bean.StudentListBean;

import java.util.List;

/**
 * The invited friends: name and masked phone, and what each has earned.
 */
public class FriendListAdapter extends BaseAdapter {
    final Context context;
    final List<StudentListBean> friends;

    public FriendListAdapter(Context context, List<StudentListBean> friends) {
        this.context = context;
        this.friends = friends;
    }

    @Override
    public int getCount() {
        return friends.size();
    }

    @Override
    public Object getItem(int position) {
        return friends.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when there is no row to reuse.
            convertView = View.inflate(context, R.layout.item_friend_list, null);
        }
        StudentListBean friend = friends.get(position);
        ((TextView) convertView.findViewById(R.id.tv_friend_name)).setText(friend.getFollower() + "  " + friend.getUserPhone());
        ((TextView) convertView.findViewById(R.id.tv_friend_money)).setText(friend.getMoney() / 100d + "元");
        return convertView;
    }
}
