/*
 * Collects the Alipay real name and account and checks that each is non-blank after trimming. It
 * then posts a withdrawal made of the user's parameters, the amount passed in by the previous
 * screen, and both fields. TiXianObserver handles the reply and closes the form when the
 * withdrawal is taken, and every finish hides the keyboard first.
 */
package com.lorbetro.mzqk.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.base.BaseActivity;
import com.lorbetro.mzqk.net.RetroFactory;
import com.lorbetro.mzqk.uctils.DeviceUtils;
import com.lorbetro.mzqk.uctils.ToastUtils;

import java.util.HashMap;

/**
 * The Alipay name and account for a withdrawal of the amount (extra "money", fen) chosen before.
 */
public class TiXianActivty extends BaseActivity {

    @BindView(R.id.tv_tixian_back)
    TextView tvTixianBack;
    @BindView(R.id.tv_tixian_name)
    EditText tvTixianName;
    @BindView(R.id.tv_tixian_zhifubao)
    EditText tvTixianZhifubao;
    @BindView(R.id.vt_help_commid)
    Button vtHelpCommid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ti_xian;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_tixian_back, R.id.vt_help_commid})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tixian_back:
                finish();
                break;
            case R.id.vt_help_commid:
                // Both fields are trimmed before the check, so an entry of only spaces counts as
                // empty and stops here with a toast. The name is checked before the account.
                if (TextUtils.isEmpty(tvTixianName.getText().toString().trim())) {
                    ToastUtils.show("请填写支付宝实名");
                    return;
                }
                if (TextUtils.isEmpty(tvTixianZhifubao.getText().toString().trim())) {
                    ToastUtils.show("请填写支付宝账号");
                    return;
                }
                withdraw();
                break;
        }
    }

    public void withdraw() {
        // DeviceUtils.userParams supplies the user's parameters, and the three withdrawal fields
        // are added on top of them.
        HashMap<String, Object> params = DeviceUtils.userParams(this);
        // If the extra is missing, the amount defaults to 0 and is sent as is. ZhiFuBaoActivity
        // passes fen, for example 3000 for 30 yuan.
        params.put("money", getIntent().getIntExtra("money", 0));
        params.put("name", tvTixianName.getText().toString().trim());
        params.put("account", tvTixianZhifubao.getText().toString().trim());
        // transformer and loadingDialog are BaseActivity's statics. They hold this screen's own
        // objects while it is the one most recently created or resumed.
        RetroFactory.getInstance().withdraw(params).compose(transformer).subscribe(new TiXianObserver(this, this, loadingDialog));
    }

    @Override
    public void finish() {
        // The soft keyboard attached to the name field's window is hidden before closing. This
        // covers the back view and TiXianObserver's finish alike.
        hideSystemKeyBoard(tvTixianName);
        super.finish();
    }
}
