/*
 * Binds a phone number to a newly created account. The user requests an SMS code, which posts the
 * phone and sso to PhoneSmsObserver, then commits phone, code and an optional invite code to
 * PhoneBindObserver, which saves the number and calls toMain. Both the system Back key and the
 * back view only open the confirm dialog built in initData.
 */
package com.lorbetro.mzqk.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetro.mzqk.MainActivity;
import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.base.BaseActivity;
import com.lorbetro.mzqk.net.RetroFactory;
import com.lorbetro.mzqk.uctils.DeviceUtils;
import com.lorbetro.mzqk.uctils.EditTextUtils;
import com.lorbetro.mzqk.uctils.SmsCountDown;
import com.lorbetro.mzqk.uctils.ToastUtils;

import java.util.HashMap;

/**
 * A new user who signed in with WeChat or QQ binds a phone with its own SMS code, and may give an
 * invite code. Skipping (back) asks first in a dialog.
 */
public class PhoneYanActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.et_bangding_phone)
    EditText etBangdingPhone;
    @BindView(R.id.et_bangding_code)
    EditText etBangdingCode;
    @BindView(R.id.tv_bangding_yanzheng)
    TextView tvBangdingYanzheng;
    @BindView(R.id.et_yanzheng_yaoqingma)
    EditText etYanzhengYaoqingma;
    @BindView(R.id.tv_bangding_commit)
    TextView tvBangdingCommit;

    SmsCountDown smsCountDown;
    Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_yan;
    }

    @Override
    protected void initView() {
        EditTextUtils.init(etBangdingCode, etBangdingPhone);
        // InviteCodeFocusListener gets this activity, so it can act on it when the invite field's
        // focus changes.
        etYanzhengYaoqingma.setOnFocusChangeListener(new InviteCodeFocusListener(this));
    }

    @Override
    protected void initData() {
        smsCountDown = new SmsCountDown(this, false);
        dialog = new Dialog(this);
        // The no-title feature must be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_phone_yan);
        // Confirm and cancel each get this activity, so the dialog's buttons can act on the screen
        // behind it.
        dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new DialogConfirmClickListener(this));
        dialog.findViewById(R.id.tv_dialog_cancel).setOnClickListener(new DialogDismissClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the system Back never closes this screen directly; the user
        // always goes through the dialog.
        dialog.show();
    }

    @OnClick({R.id.tv_back, R.id.tv_bangding_yanzheng, R.id.tv_bangding_commit})
    public void onViewClicked(View view) {
        String phone = etBangdingPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_back:
                dialog.show();
                break;
            case R.id.tv_bangding_yanzheng:
                if (!checkPhone(phone)) {
                    return;
                }
                sendSms(phone);
                break;
            case R.id.tv_bangding_commit:
                // The code is checked before the phone, so when both fields are empty only the
                // code toast shows.
                if (TextUtils.isEmpty(etBangdingCode.getText().toString().trim())) {
                    ToastUtils.show("填写验证码");
                    return;
                }
                if (!checkPhone(phone)) {
                    return;
                }
                bind(phone);
                break;
        }
    }

    /** Toasts what is wrong with the phone number, if anything. */
    private static boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请填写手机号");
            return false;
        }
        // Only the length is checked: "12345678901" passes and a 10-character entry fails;
        // characters other than digits are not rejected.
        if (phone.length() != 11) {
            ToastUtils.show("请填写正确手机号");
            return false;
        }
        return true;
    }

    void sendSms(String phone) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("sso", DeviceUtils.getSso(this));
        RetroFactory.getInstance().getPhoneSms(params).compose(transformer).subscribe(new PhoneSmsObserver(this, this, loadingDialog));
    }

    void bind(String phone) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", etBangdingCode.getText().toString().trim());
        // The invite code is sent only when it is non-empty after trimming; otherwise the request
        // has no "yqm" key.
        String yqm = etYanzhengYaoqingma.getText().toString().trim();
        if (!TextUtils.isEmpty(yqm)) {
            params.put("yqm", yqm);
        }
        params.put("sso", DeviceUtils.getSso(this));
        // The phone is passed along so that the observer stores the same number as the account.
        RetroFactory.getInstance().bindPhone(params).compose(transformer).subscribe(new PhoneBindObserver(this, phone, loadingDialog));
    }

    /**
     * Same hand-off as PhoneLoginYaoActivity.toMain: "login" is set to 1, then this screen
     * finishes.
     */
    void toMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("login", 1);
        startActivity(intent);
        finish();
    }
}
