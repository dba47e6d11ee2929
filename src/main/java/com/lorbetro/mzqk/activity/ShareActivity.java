/*
 * Runs the search screen. initView wires three lists: hot words, history from the local records
 * table, and search results held in one shared list. A tapped hot word or a typed search first
 * saves the word to history. A tap then opens SoWebActivity with the encoded word, while a typed
 * search requests page 1 and ShareSearchObserver hands the results to showResults.
 */
package com.lorbetro.mzqk.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorbetro.mzqk.AppConstants;
import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.activity.MyActivity.SoWebActivity;
import com.lorbetro.mzqk.adapter.HistoryOrderAdapter;
import com.lorbetro.mzqk.adapter.HotWordAdapter;
import com.lorbetro.mzqk.adapter.SearchResultAdapter;
import com.lorbetro.mzqk.base.BaseActivity;
import com.lorbetro.mzqk.bean.ReCiBean;
import com.lorbetro.mzqk.bean.SoDaoBean;
import com.lorbetro.mzqk.db.TempDatabaseHelper;
import com.lorbetro.mzqk.net.Httpget;
import com.lorbetro.mzqk.net.RetroFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The search page: hot words (a tap opens the word's search page), typed search with its results,
 * and the history of searched words, newest first.
 */
public class ShareActivity extends BaseActivity implements HotWordAdapter.HotWordListener {
    TextView tvBack;
    EditText etSearch;
    TextView tvSearch;
    ListView lvSearchResult;
    LinearLayout llSearchHome;
    GridView gvHotWord;
    ListView lvHistory;

    HotWordAdapter hotWordAdapter;
    HistoryOrderAdapter historyAdapter;
    SearchResultAdapter resultAdapter;
    /**
     * The same list object the result adapter holds, so it is changed in place and never replaced.
     */
    List<SoDaoBean.SearchListBean> results = new ArrayList<>();
    TempDatabaseHelper dbHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected void initView() {
        hotWordAdapter = new HotWordAdapter(this, new ArrayList<ReCiBean.ListBean>());
        hotWordAdapter.setOnWordClickListener(this);
        gvHotWord.setAdapter(hotWordAdapter);
        // Must exist before queryHistory runs on the next line.
        dbHelper = new TempDatabaseHelper(this);
        historyAdapter = new HistoryOrderAdapter(this, R.layout.histortyorder, queryHistory(), new String[]{"name"}, new int[]{R.id.tv_1s});
        lvHistory.setAdapter(historyAdapter);
        resultAdapter = new SearchResultAdapter(this, results);
        lvSearchResult.setAdapter(resultAdapter);
    }

    @Override
    protected void initData() {
        Httpget.executeGet(AppConstants.hotWordsUrl).enqueue(new ShareHotWordsCallback(this));
    }

    Cursor queryHistory() {
        // The id is aliased to _id because cursor adapters look up each row's id in a column with
        // that name.
        return dbHelper.getReadableDatabase().rawQuery("select id as _id, name from records order by id desc", null);
    }

    /** Keeps the word once, as the newest entry. */
    void saveHistory(String word) {
        // Deleting and then inserting moves a repeated word to the top: if ids grow with each
        // insert, history b (id 2), a (id 1) becomes a (id 3), b after a is saved again.
        dbHelper.getWritableDatabase().execSQL("delete from records where name = ?", new Object[]{word});
        dbHelper.getWritableDatabase().execSQL("insert into records(name) values(?)", new Object[]{word});
        // changeCursor swaps in a fresh query and closes the old cursor.
        historyAdapter.changeCursor(queryHistory());
    }

    @Override
    public void onWordSelected(String word) {
        saveHistory(word);
        Intent intent = new Intent(this, SoWebActivity.class);
        // The word is percent-encoded, so "a b" is appended as "a%20b".
        intent.putExtra("url", AppConstants.searchUrl + Uri.encode(word));
        startActivity(intent);
    }

    void search() {
        String word = etSearch.getText().toString().trim();
        // An empty or all-space entry sends nothing and adds no history.
        if (word.isEmpty()) {
            return;
        }
        hideSystemKeyBoard(etSearch);
        saveHistory(word);
        HashMap<String, Object> params = new HashMap<>();
        params.put("q", word);
        // Only the first page of results is requested.
        params.put("p", 1);
        RetroFactory.getInstance().getSearchList(params).compose(transformer)
                .subscribe(new ShareSearchObserver(this, loadingDialog));
    }

    void showResults(SoDaoBean bean) {
        results.clear();
        results.addAll(bean.getList());
        resultAdapter.notifyDataSetChanged();
        // The results list takes the place of the panel with the hot words and history.
        llSearchHome.setVisibility(View.GONE);
        lvSearchResult.setVisibility(View.VISIBLE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The last cursor is closed before the database, so no cursor stays open over a closed
        // helper.
        historyAdapter.changeCursor(null);
        dbHelper.close();
        super.onDestroy();
    }
}
