/*
 * initView sets the title from the extra and wires back; initData reads the id extra and fetches
 * either the whole help list or the whole feedback list, and HelpCentnetObserver picks out the
 * entry with that id. Both requests feed the same observer, so both replies must have the
 * HelpListsBean shape.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.widget.TextView;

import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.base.BaseActivity;
import com.lorbetro.mzqk.net.RetroFactory;
import com.lorbetro.mzqk.uctils.DeviceUtils;

import java.util.HashMap;

/**
 * One help item (isHelp) or one of the user's feedbacks, found by its id in its list; the title bar
 * reads the extra "centent".
 */
public class HelpCentnetActivity extends BaseActivity {
    TextView tvHelpTitle;
    TextView tvHelpCentent;
    int id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_centent;
    }

    @Override
    protected void initView() {
        tvHelpTitle = findViewById(R.id.tv_help_title);
        tvHelpCentent = findViewById(R.id.tv_help_centent);
        // Without the extra, the title keeps the text it has in the layout.
        if (getIntent().getStringExtra("centent") != null) {
            tvHelpTitle.setText(getIntent().getStringExtra("centent"));
        }
        findViewById(R.id.tv_help_back).setOnClickListener(new HelpCentnetBackListener(this));
    }

    @Override
    protected void initData() {
        // A missing id reads as 0, so only an entry whose id is 0 would then be shown.
        id = getIntent().getIntExtra("id", 0);
        HashMap<String, Object> params = DeviceUtils.userParams(this);
        if (getIntent().getBooleanExtra("isHelp", false)) {
            RetroFactory.getInstance().getHelpList(params).compose(transformer).subscribe(new HelpCentnetObserver(this, this, loadingDialog));
        } else {
            RetroFactory.getInstance().getFanKuiList(params).compose(transformer).subscribe(new HelpCentnetObserver(this, this, loadingDialog));
        }
    }
}
