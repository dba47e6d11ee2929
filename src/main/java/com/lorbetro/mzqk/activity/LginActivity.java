/*
 * Login screen with two routes: phone number plus SMS code, or WeChat/QQ through ShareSDK. Button
 * clicks are first checked locally. Then sendSms, login or loginThird builds a parameter map,
 * which always carries the device id and app version. The map goes out through RetroFactory using
 * the inherited transformer, and the result goes to an observer that gets this activity and
 * loadingDialog. Third-party login needs platform set by onPlatformClicked before loginThird runs,
 * because platform is both sent and signed.
 */
package com.lorbetro.mzqk.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.tongdun.android.shell.FMAgent;

import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.base.BaseActivity;
import com.lorbetro.mzqk.net.RetroFactory;
import com.lorbetro.mzqk.uctils.AppUtils;
import com.lorbetro.mzqk.uctils.DebugLog;
import com.lorbetro.mzqk.uctils.DeviceUtils;
import com.lorbetro.mzqk.uctils.EditTextUtils;
import com.lorbetro.mzqk.uctils.Md5;
import com.lorbetro.mzqk.uctils.SmsCountDown;
import com.lorbetro.mzqk.uctils.ToastUtils;

import java.util.HashMap;

public class LginActivity extends BaseActivity {


    @BindView(R.id.tv_back)
    TextView tvBack;


    @BindView(R.id.ed_lgin_phone)
    EditText edLginPhone;

    @BindView(R.id.ed_lgin_sms)
    EditText edLginSms;


    @BindView(R.id.tv_lgin_send_sms)
    TextView tvLginSendSms;

    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.iv_share_wechat)
    ImageView ivShareWechat;
    @BindView(R.id.iv_share_qq)
    ImageView ivShareQq;


    /**
     * Third-party login state: loginThird reads openId and platform to build the signature, and
     * sends nickName and headImageUrl only when they are non-empty.
     */
    String openId;
    String platform;
    String headImageUrl;
    SmsCountDown smsCountDown;
    String nickName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qq_login;
    }

    @Override
    protected void initView() {
        EditTextUtils.init(edLginSms, edLginPhone);
    }

    @Override
    protected void initData() {
        smsCountDown = new SmsCountDown(this, false);
    }


    @OnClick({R.id.tv_back, R.id.tv_lgin_send_sms, R.id.bt_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_lgin_send_sms:
                // Both phone checks use the trimmed text, and the only format rule is an exact
                // length of 11 characters.
                if (TextUtils.isEmpty(edLginPhone.getText().toString().trim())) {
                    ToastUtils.show("请填写手机号");
                    return;
                }
                if (edLginPhone.getText().toString().trim().length() != 11) {
                    ToastUtils.show("请填写正确手机号");
                    return;
                }
                sendSms();
                break;
            case R.id.bt_login:
                // Checks run in this order: code present, phone present, phone length. The first
                // one that fails shows its toast and returns without calling login.
                if (TextUtils.isEmpty(edLginSms.getText().toString().trim())) {
                    ToastUtils.show("填写验证码");
                    return;
                }
                if (TextUtils.isEmpty(edLginPhone.getText().toString().trim())) {
                    ToastUtils.show("手机号");
                    return;
                }
                if (edLginPhone.getText().toString().trim().length() != 11) {
                    ToastUtils.show("请填写正确手机号");
                    return;
                }
                login();
                break;
        }
    }


    public void login() {
        //同盾
        String blackBox = FMAgent.onEvent(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", edLginPhone.getText().toString());
        params.put("code", edLginSms.getText().toString().trim());
        params.put("blackbox", blackBox);
        params.put("devid", DeviceUtils.getDeviceId(this));
        params.put("v", AppUtils.getVersion(this));
        // LoginObserver gets the phone text as typed, untrimmed, along with this activity and the
        // shared loadingDialog.
        RetroFactory.getInstance().getLogin(params).compose(transformer).subscribe(new LoginObserver(this, this, loadingDialog, edLginPhone.getText().toString()));
    }

    public void sendSms() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", edLginPhone.getText().toString());
        params.put("devid", DeviceUtils.getDeviceId(this));
        params.put("v", AppUtils.getVersion(this));
        RetroFactory.getInstance().getSMS(params).compose(transformer).subscribe(new SendSmsObserver(this, this, loadingDialog));
    }


    public void loginThird() {
        // The sign is the MD5 of a fixed prefix followed by platform and openId. For example,
        // platform "qq" and openId "abc" hash the prefix plus "qqabc", so both fields must already
        // be set.
        String s1 = "YOUR_SIGN_SALT" + platform + openId;
        showLoadingDialog(false);
        String sign = new Md5().md5(s1);

        HashMap<String, Object> params = new HashMap<>();
        params.put("platform", platform);
        params.put("openid", openId);
        params.put("sign", sign);
        params.put("devid", DeviceUtils.getDeviceId(this));
        params.put("v", AppUtils.getVersion(this));
        if (!TextUtils.isEmpty(nickName)) {
            params.put("nick", nickName);
        }
        if (!TextUtils.isEmpty(headImageUrl)) {
            params.put("head", headImageUrl);
        }

        DebugLog.log(sign);

        // getLogingThree carries platform, openid, sign, device id and version, plus the optional
        // nick and head; PlatformLoginObserver receives the dialog shown above.
        RetroFactory.getInstance().getLogingThree(params).compose(transformer).subscribe(new PlatformLoginObserver(this, this, loadingDialog));

    }


    @OnClick({R.id.iv_share_wechat, R.id.iv_share_qq})
    public void onPlatformClicked(View view) {
        // platform is recorded as "wx" or "qq" before authorization starts, so it is in place when
        // loginThird signs and sends it.
        switch (view.getId()) {
            case R.id.iv_share_wechat:
                platform = "wx";
                authorize(ShareSDK.getPlatform(Wechat.NAME));
                break;
            case R.id.iv_share_qq:
                platform = "qq";
                authorize(ShareSDK.getPlatform(QQ.NAME));
                break;
        }
    }


    /**
     * showUser(null) asks ShareSDK for the authorizing user's own profile; the outcome is
     * delivered to LoginPlatformListener, which holds this activity and the platform.
     */
    public void authorize(Platform plat) {
        plat.SSOSetting(false);
        plat.setPlatformActionListener(new LoginPlatformListener(this, plat));
        plat.showUser(null);
    }


    /**
     * Hides the keyboard tied to the phone field whenever the screen closes, so it does not linger
     * after finish.
     */
    @Override
    public void finish() {
        hideSystemKeyBoard(edLginPhone);
        super.finish();
    }


    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        edLginPhone.setText("");
        edLginPhone.setHint("请输入手机号");
    }
}
