/*
 * Shows one article with its related hot words and times its reading award. initView reads the
 * extras and wires the grid, the share popup and the ad. initData then requests the article detail
 * and the hot words, and for a non-zero award it posts WebListAwardTask on handler for READ_MS
 * later. That task checks loadState and calls AwardRequester with this activity as the callback,
 * so onSuccess sets the result and hides the award icon. onDestroy clears the handler so the task
 * cannot fire after the screen closes.
 */
package com.lorbetro.mzqk.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.db.ta.sdk.TMAwView;
import com.lorbetro.mzqk.AppConstants;
import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.adapter.RelatedWordAdapter;
import com.lorbetro.mzqk.base.BaseActivity;
import com.lorbetro.mzqk.bean.ReCiBean;
import com.lorbetro.mzqk.net.Httpget;
import com.lorbetro.mzqk.net.RetroFactory;
import com.lorbetro.mzqk.uctils.AwardRequester;
import com.lorbetro.mzqk.uctils.DeviceUtils;
import com.lorbetro.mzqk.view.MyGridView;
import com.lorbetro.mzqk.view.MyScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One article (extras id, ps = the feed's mode, award = its reading award in fen). After READ_MS of
 * reading an award article of mode 0, the award is asked for; once granted the result is 204, which
 * tells MainActivity to clear the row's award.
 */
public class WebListActivity extends BaseActivity implements AwardRequester.AwardCallback {
    /** Award type of reading an article (1 is the hot-word award). */
    static final int AWARD_TYPE = 2;
    /**
     * Reading time in milliseconds before the award is asked for: 10000, so 10 seconds after
     * initData.
     */
    static final long READ_MS = 10000;

    WebView wvMainNewxs;
    TextView tvMainNewsTeile;
    TextView tvMainNewsTime;
    ImageView tvHelpBack;
    TextView tvCentGgTeile;
    MyScrollView scCentWeb;
    MyGridView gvCentShishi;
    ImageView ivnewhongbao;
    ImageView iv_news_fenxiang;
    LinearLayout llCentWeb;
    TMAwView tmAwView;

    PopupWindow sharePopup;
    /**
     * Base URL to which WebListWordSelectListener appends the encoded word.
     */
    String searchUrl = AppConstants.searchUrl;
    /**
     * The groups of related words. wordAdapter holds this same list object, so changes to it
     * appear in the grid once the adapter is refreshed.
     */
    List<ReCiBean> wordList = new ArrayList<>();
    /**
     * Carries the delayed award task; onDestroy removes every callback and message on it.
     */
    Handler handler = new WebListHandler(this);
    RelatedWordAdapter wordAdapter;
    int newsType;
    /** 2 once an article of mode 0 is shown. */
    int loadState;
    StringBuilder htmlBuilder = new StringBuilder();
    int award;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_list;
    }

    @Override
    protected void initView() {
        newsType = getIntent().getIntExtra("ps", 0);
        award = getIntent().getIntExtra("award", 0);
        // ivnewhongbao shows only for a non-zero award and is hidden again in onSuccess.
        ivnewhongbao.setVisibility(award != 0 ? View.VISIBLE : View.GONE);
        wordAdapter = new RelatedWordAdapter(this, wordList);
        wordAdapter.setOnWordSelectListener(new WebListWordSelectListener(this));
        gvCentShishi.setAdapter(wordAdapter);
        // The popup is full width, as tall as its content, and focusable (the last argument is
        // true). The background drawable set next lets outside touches dismiss it.
        sharePopup = new PopupWindow(View.inflate(this, R.layout.popup_web_share, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        sharePopup.setBackgroundDrawable(new ColorDrawable());
        sharePopup.setOutsideTouchable(true);
        sharePopup.setOnDismissListener(new WebListPopupDismissListener(this));
        iv_news_fenxiang.setOnClickListener(new WebListShareClickListener(this));
        tmAwView.setAdListener(new WebListAdListener(this));
        tmAwView.loadAd(2575);
    }

    @Override
    protected void initData() {
        HashMap<String, Object> params = new HashMap<>();
        // The activity must be started with extras, because getExtras() is used directly. id is
        // passed on with whatever type it was put with.
        params.put("id", getIntent().getExtras().get("id"));
        params.put("sso", DeviceUtils.getSso(this));
        RetroFactory.getInstance().getNewsDetail(params).compose(transformer)
                .subscribe(new WebListNewsObserver(this, this, loadingDialog));
        // The hot words arrive on OkHttp's own thread, and WebListDataCallback handles them.
        Httpget.executeGet(AppConstants.hotWordsUrl).enqueue(new WebListDataCallback(this));
        if (award != 0) {
            // Only award articles start the timer. The mode check is left until the task runs,
            // when the detail may have arrived.
            handler.postDelayed(new WebListAwardTask(this), READ_MS);
        }
    }

    @Override
    public void onSuccess(double jiangli) {
        // Result 204 tells the caller that the award was granted. The amount jiangli is not used.
        setResult(204);
        ivnewhongbao.setVisibility(View.GONE);
    }

    @Override
    public void onError() {
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removes the pending award task so it cannot ask for an award after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
