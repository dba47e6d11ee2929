/*
 * Runs one category's news feed in a ListView under a pull-to-refresh layout. items and ads are
 * created once and handed to each new adapter, so the fragment changes them in place and then
 * notifies the adapter. A load sets loading, and NewsListObserver then calls showNews or loadDone.
 * onScroll asks for page + 1 only when no load is running, the last page was full and a first page
 * has arrived.
 */
package com.lorbetro.mzqk.fragment.homefragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorbetro.mzqk.AppConstants;
import com.lorbetro.mzqk.MainActivity;
import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.adapter.NewsListAdapter;
import com.lorbetro.mzqk.base.BaseActivity;
import com.lorbetro.mzqk.base.BaseFragment;
import com.lorbetro.mzqk.bean.NewsListBean;
import com.lorbetro.mzqk.fragment.MainFragment;
import com.lorbetro.mzqk.net.RetroFactory;
import com.lorbetro.mzqk.uctils.DeviceUtils;
import com.lorbetro.mzqk.uctils.GGManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The news feed of one category: the ad slot on top, then the server's news page by page; pull
 * down reloads, reaching the last row loads the next page.
 */
public class NewsListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        AbsListView.OnScrollListener, NewsListAdapter.AdsRefreshListener {
    /** News per page. */
    static final int NUM = 20;

    /**
     * Used until setCategory changes it. A category set before the view exists is only stored, and
     * shown when initView runs.
     */
    String category = AppConstants.categories[0];
    MainFragment mainFragment;
    SwipeRefreshLayout srlNews;
    ListView lvNews;
    NewsListAdapter adapter;
    List<Object> items = new ArrayList<>();
    List<NewsListBean.AdsBean> ads = new ArrayList<>();
    /**
     * The last page shown; 0 until the first one arrives, which keeps onScroll from paging before
     * then.
     */
    int page;
    /**
     * True from a request until its answer or error, so repeated scroll events start only one
     * load.
     */
    boolean loading;
    boolean hasMore = true;
    GGManager ggManager;
    TextView tvAdTitle;
    ImageView ivAdIcon;
    RelativeLayout rlNewsAd;
    RelativeLayout rlNewsBanner;
    ImageView ivAdBanner;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_list;
    }

    /** Shows this category's feed; when the feed is already up it loads the new category. */
    public void setCategory(String category) {
        this.category = category;
        if (lvNews != null) {
            showCategory();
        }
    }

    public void setMainFragment(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        srlNews = (SwipeRefreshLayout) view.findViewById(R.id.srl_news);
        lvNews = (ListView) view.findViewById(R.id.lv_news);
        View header = LayoutInflater.from(activity).inflate(R.layout.news_ad_header, lvNews, false);
        tvAdTitle = (TextView) header.findViewById(R.id.tv_ad_title);
        ivAdIcon = (ImageView) header.findViewById(R.id.iv_ad_icon);
        rlNewsAd = (RelativeLayout) header.findViewById(R.id.rl_news_ad);
        rlNewsBanner = (RelativeLayout) header.findViewById(R.id.rl_news_banner);
        ivAdBanner = (ImageView) header.findViewById(R.id.iv_ad_banner);
        // Not selectable, so taps on the ad header do not count as list item taps. It is added
        // before any adapter is set, which older Android versions require.
        lvNews.addHeaderView(header, null, false);
        srlNews.setOnRefreshListener(this);
        lvNews.setOnScrollListener(this);
        ggManager = new GGManager(false, activity);
        loadAds();
        showCategory();
    }

    /**
     * A new adapter for the category's mode (its place in AppConstants.categories, 0 when not
     * there; 3 shows bodies as text), then its first page.
     */
    void showCategory() {
        int mode = 0;
        // Keeps the index of the last equal name: categories[3] gives mode 3, and an unknown
        // category keeps 0.
        for (int i = 0; i < AppConstants.categories.length; i++) {
            if (AppConstants.categories[i].equals(category)) {
                mode = i;
            }
        }
        // Only items is cleared here; ads stays until the first page's answer clears both.
        items.clear();
        adapter = new NewsListAdapter(this, (MainActivity) activity, items, ads, mode);
        adapter.setOnAdsRefreshListener(this);
        lvNews.setAdapter(adapter);
        loadNews(1);
    }

    void loadNews(int page) {
        loading = true;
        HashMap<String, Object> params = new HashMap<>();
        params.put("category", category);
        params.put("p", page);
        params.put("num", NUM);
        params.put("sso", DeviceUtils.getSso(activity));
        activity.showLoadingDialog(false);
        RetroFactory.getInstance().getNewsList(params).compose(BaseActivity.transformer)
                .subscribe(new NewsListObserver(this, activity, BaseActivity.loadingDialog, page));
    }

    /** A page arrived: the first replaces the feed, later ones add to it. */
    void showNews(NewsListBean bean, int page) {
        if (page == 1) {
            items.clear();
            ads.clear();
        }
        // bean.getList() must not be null; a null ads list is allowed and skipped below.
        items.addAll(bean.getList());
        if (bean.getAds() != null) {
            ads.addAll(bean.getAds());
        }
        this.page = page;
        // A full page of 20 means more may follow, and a page of 13 stops paging. When the last
        // page has exactly 20 items, one more request is made.
        hasMore = bean.getList().size() == NUM;
        loadDone();
        adapter.notifyDataSetChanged();
    }

    void loadDone() {
        loading = false;
        srlNews.setRefreshing(false);
    }

    void loadAds() {
        // Below API 17 the header keeps its inflated layout, with no ad loaded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ggManager.loadNewsAds(tvAdTitle, ivAdIcon, rlNewsAd, rlNewsBanner, ivAdBanner, 1);
        }
    }

    @Override
    public void onRefresh() {
        loadAds();
        loadNews(1);
    }

    @Override
    public void onAdsRefresh() {
        loadAds();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // totalItemCount includes the header row. With 20 news items it is 21, and the load starts
        // once the last row shows. With only the header, page 0 stops it.
        if (!loading && hasMore && page > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loadNews(page + 1);
        }
    }
}
