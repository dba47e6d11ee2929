/*
 * initData turns on JavaScript, installs CreditWebViewClient and calls getDuiBa with only the sso
 * token; CreditUrlObserver then loads the returned address into wvNewSo. onViewClicked steps back
 * through the page history and finishes the activity only when there is nothing left to go back
 * to.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.base.BaseActivity;
import com.lorbetro.mzqk.net.RetroFactory;
import com.lorbetro.mzqk.uctils.DeviceUtils;

import java.util.HashMap;

/**
 * The credits mall: its page, whose address the server gives for the signed-in user, in a WebView.
 */
public class CreditActivity extends BaseActivity {
    TextView tvDuibaTeile;
    WebView wvNewSo;
    View LodingBg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_credit;
    }

    @Override
    protected void initData() {
        // The WebView is set up before the request is made, so it is ready whenever the reply
        // arrives.
        wvNewSo.getSettings().setJavaScriptEnabled(true);
        wvNewSo.setWebViewClient(new CreditWebViewClient(this));
        HashMap<String, Object> params = new HashMap<>();
        params.put("sso", DeviceUtils.getSso(this));
        RetroFactory.getInstance().getDuiBa(params).compose(transformer)
                .subscribe(new CreditUrlObserver(this, this, loadingDialog));
    }

    void onViewClicked() {
        if (wvNewSo.canGoBack()) {
            wvNewSo.goBack();
        } else {
            finish();
        }
    }
}
