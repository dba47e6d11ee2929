/*
 * Feedback form: onViewClicked checks the phone and content fields, builds the standard user
 * parameters plus phone, mail and content, and sends them with submitHelp to HelpSubmitObserver.
 * finish is overridden so the keyboard of the content field is hidden on the way out.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.text.TextUtils;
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
 * 意见反馈: phone, mail and the problem, sent to the server.
 */
public class HelpActivy extends BaseActivity {

    @BindView(R.id.tv_help_back)
    TextView tvHelpBack;
    @BindView(R.id.tv_help_phone)
    EditText tvHelpPhone;
    @BindView(R.id.tv_help_maile)
    EditText tvHelpMaile;
    @BindView(R.id.tv_help_cent)
    EditText tvHelpCent;
    @BindView(R.id.vt_help_commid)
    Button vtHelpCommid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_help_back)
    public void onClicked() {
        finish();
    }

    @OnClick(R.id.vt_help_commid)
    public void onViewClicked() {
        // Text is trimmed first, so a field holding only spaces counts as empty and stops the
        // submit with a toast.
        if (TextUtils.isEmpty(tvHelpPhone.getText().toString().trim())) {
            ToastUtils.show("请填写手机号");
            return;
        }
        if (TextUtils.isEmpty(tvHelpCent.getText().toString().trim())) {
            ToastUtils.show("请填写反馈内容");
            return;
        }
        HashMap<String, Object> params = DeviceUtils.userParams(this);
        params.put("phone", tvHelpPhone.getText().toString().trim());
        // Mail is optional: an empty mail field is still sent, as an empty string.
        params.put("mail", tvHelpMaile.getText().toString().trim());
        params.put("content", tvHelpCent.getText().toString().trim());
        RetroFactory.getInstance().submitHelp(params).compose(transformer).subscribe(new HelpSubmitObserver(this, this, loadingDialog));
    }

    @Override
    public void finish() {
        // Hidden before super.finish, so every caller of finish, onClicked included, closes the
        // keyboard first.
        hideSystemKeyBoard(tvHelpCent);
        super.finish();
    }
}
