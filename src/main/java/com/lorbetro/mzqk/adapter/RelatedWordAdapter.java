/*
 * Shows several word groups as one grid without copying them. getCount adds up the group sizes,
 * and getItem walks the groups to turn a grid position into a word. Every row shares this adapter
 * as its click listener, which reads the row's text back, so the listener receives the displayed
 * name rather than a bean.
 */
package com.lorbetro.mzqk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.bean.ReCiBean;

import java.util.List;

/**
 * Grid of related hot words: the words of every group in order. A tap hands the word to the
 * listener.
 */
public class RelatedWordAdapter extends BaseAdapter implements View.OnClickListener {
    Context context;
    List<ReCiBean> items;
    RelatedWordSelectListener listener;

    public interface RelatedWordSelectListener {
        void onWordSelected(String word);
    }

    public RelatedWordAdapter(Context context, List<ReCiBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnWordSelectListener(RelatedWordSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        int count = 0;
        for (int i = 0; i < items.size(); i++) {
            // A group whose list is null counts as 0 words.
            count += items.get(i).getList() == null ? 0 : items.get(i).getList().size();
        }
        return count;
    }

    @Override
    public ReCiBean.ListBean getItem(int position) {
        // Example: groups of sizes 3, 0 and 2 with position 4. 4 is not below 3, so it becomes 1;
        // the empty group leaves 1; 1 is below 2, so the second word of the third group is
        // returned.
        for (int i = 0; i < items.size(); i++) {
            List<ReCiBean.ListBean> words = items.get(i).getList();
            int size = words == null ? 0 : words.size();
            if (position < size) {
                return words.get(position);
            }
            position -= size;
        }
        // Reached only for a position at or beyond getCount().
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = View.inflate(context, R.layout.item_related_word, null);
            // The listener is set once, when the row is inflated. Reused rows keep it, which works
            // because onClick reads the current text, not a stored position.
            view.setOnClickListener(this);
        }
        ((TextView) view).setText(getItem(position).getName());
        return view;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // Does nothing while no listener is set.
            listener.onWordSelected(((TextView) view).getText().toString());
        }
    }
}
