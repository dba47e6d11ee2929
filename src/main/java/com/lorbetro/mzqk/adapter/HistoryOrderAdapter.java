/*
 * Shows each cursor row's "name" column in a list row and makes that text open a search page;
 * newView builds a row and its holder, and bindView fills it for whatever row the cursor is on.
 */
package com.lorbetro.mzqk.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.activity.MyActivity.SoWebActivity;

import java.util.HashMap;

public class HistoryOrderAdapter extends SimpleCursorAdapter {
	/**
	 * One intent shared by every click listener; each click overwrites its "url" extra before
	 * starting it.
	 */
	final Intent detailIntent;
	private Context context;
	private Cursor cursor;

	public HistoryOrderAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
		super(context, layout, c, from, to);
		this.context = context;
		this.cursor = c;
		this.detailIntent = new Intent(context, SoWebActivity.class);

	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();
		View view = View.inflate(this.context, R.layout.histortyorder, null);
		holder.nameView = (TextView) view.findViewById(R.id.tv_1s);
		view.setTag(holder);
		return view;
	}

	@Override
	public void bindView(View view, final Context context, Cursor cursor) {
		ViewHolder holder = (ViewHolder) view.getTag();
		final String name = cursor.getString(cursor.getColumnIndex("name"));
		holder.nameView.setText(name);
		// A fresh listener per bind captures the current name, so a recycled row searches for the
		// entry it now shows.
		holder.nameView.setOnClickListener(new SearchClickListener(this, context, name));
	}

	private class ViewHolder {
		TextView nameView;
	}

	/**
	 * Analytics parameters shared by all listeners; each click rewrites the "type" entry.
	 */
	HashMap<String, String> eventParams = new HashMap<>();
}
