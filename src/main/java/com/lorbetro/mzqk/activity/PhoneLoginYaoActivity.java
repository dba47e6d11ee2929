/*
 * Offers a new user one chance to send a friend's invite code. Skipping calls toMain at once.
 * Submitting checks the field, posts the code with the device sso, and hands the reply to
 * InviteCodeObserver together with this activity.
 */
package com.lorbetro.mzqk.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetro.mzqk.MainActivity;
import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.base.BaseActivity;
import com.lorbetro.mzqk.net.RetroFactory;
import com.lorbetro.mzqk.uctils.DeviceUtils;
import com.lorbetro.mzqk.uctils.ToastUtils;

import java.util.HashMap;

/**
 * After a new user's first phone login: submit a friend's invite code, or skip; both go on to
 * MainActivity with the login signal.
 */
public class PhoneLoginYaoActivity extends BaseActivity {

    @BindView(R.id.iv_yanzheng_tiaoguo)
    TextView ivYanzhengTiaoguo;
    @BindView(R.id.et_yanzheng_yaoqingma)
    EditText etYanzhengYaoqingma;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_login_yao;
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.iv_yanzheng_tiaoguo)
    public void onViewClicked() {
        // Skipping sends no request at all.
        toMain();
    }

    @OnClick(R.id.tv_login)
    public void onSubmitClicked() {
        // The code is trimmed first, so a code of only spaces counts as empty and is not sent.
        String code = etYanzhengYaoqingma.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("请填写邀请码");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("sso", DeviceUtils.getSso(this));
        params.put("yqm", code);
        RetroFactory.getInstance().submitInviteCode(params).compose(transformer).subscribe(new InviteCodeObserver(this, loadingDialog));
    }

    void toMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // The same "login" value of 1 that the other sign-in paths hand to MainActivity.
        intent.putExtra("login", 1);
        startActivity(intent);
        // Finishing keeps Back in MainActivity from returning here.
        finish();
    }
}
