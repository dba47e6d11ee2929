/*
 * Binds the login screen's views into the activity's fields and connects each clickable view to a
 * debounced listener; unbind reverses all of it. The constructor looks up each view by id through
 * the Finder and casts it onto the matching target field. Each clickable view is also kept in a
 * private field so that unbind can detach its listener later. The phone and SMS inputs are bound
 * without listeners. unbind may run only once after construction, because it nulls target and a
 * second call throws.
 */
package com.lorbetro.mzqk.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorbetro.mzqk.R;

public class LoginActivityBinding<T extends LginActivity> implements Unbinder {

    /**
     * Null after unbind. The null check at the top of unbind relies on this value to reject a
     * second call.
     */
    protected T target;

    /**
     * The private view fields hold clickable views only so that unbind can remove their listeners.
     * The target never sees these fields.
     */
    private View shareWechatView;

    private View shareQqView;

    private View sendSmsView;

    private View backView;

    private View loginView;

    private View deleteView;

    public LoginActivityBinding(final T target, butterknife.internal.Finder finder, Object source) {
        this.target = target;

        View view;
        view = finder.findRequiredView(source, R.id.iv_share_wechat, "field 'ivShareWechat' and method 'onPlatformClicked'");
        //noinspection Annotator
        target.ivShareWechat = finder.castView(view, R.id.iv_share_wechat, "field 'ivShareWechat'", ImageView.class);
        shareWechatView = view;
        // Both share icons route to onPlatformClicked, so it receives the tapped view as the only way to tell
        // them apart.
        view.setOnClickListener(new ShareWechatClickListener(this, target));
        view = finder.findRequiredView(source, R.id.iv_share_qq, "field 'ivShareQq' and method 'onPlatformClicked'");
        //noinspection Annotator
        target.ivShareQq = finder.castView(view, R.id.iv_share_qq, "field 'ivShareQq'", ImageView.class);
        shareQqView = view;
        view.setOnClickListener(new ShareQqClickListener(this, target));
        //noinspection Annotator
        target.edLginPhone = finder.findRequiredViewAsType(source, R.id.ed_lgin_phone, "field 'edLginPhone'", EditText.class);
        //noinspection Annotator
        target.edLginSms = finder.findRequiredViewAsType(source, R.id.ed_lgin_sms, "field 'edLginSms'", EditText.class);
        // The send-SMS, back and login views use separate listener classes, but all three call
        // onViewClicked(View). That handler must branch on the view it receives.
        view = finder.findRequiredView(source, R.id.tv_lgin_send_sms, "field 'tvLginSendSms' and method 'onViewClicked'");
        //noinspection Annotator
        target.tvLginSendSms = finder.castView(view, R.id.tv_lgin_send_sms, "field 'tvLginSendSms'", TextView.class);
        sendSmsView = view;
        view.setOnClickListener(new SendSmsClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        //noinspection Annotator
        target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        backView = view;
        view.setOnClickListener(new BackClickListener(this, target));
        view = finder.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
        //noinspection Annotator
        target.btLogin = finder.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
        loginView = view;
        view.setOnClickListener(new LoginButtonClickListener(this, target));
        // The delete icon has no field on the activity, so only its listener is attached. Its
        // listener calls the no-argument onViewClicked.
        deleteView = finder.findRequiredView(source, R.id.iv_lging_dele, "method 'onViewClicked'");
        deleteView.setOnClickListener(new DeleteClickListener(this, target));
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Each listener is detached before its view reference and field are cleared, so the views
        // stop holding listeners that point back at this binding and the activity.
        shareWechatView.setOnClickListener(null);
        shareWechatView = null;
        target.ivShareWechat = null;
        shareQqView.setOnClickListener(null);
        shareQqView = null;
        target.ivShareQq = null;
        // The two inputs never got listeners, so clearing their fields is enough.
        target.edLginPhone = null;
        target.edLginSms = null;
        sendSmsView.setOnClickListener(null);
        sendSmsView = null;
        target.tvLginSendSms = null;
        backView.setOnClickListener(null);
        backView = null;
        target.tvBack = null;
        loginView.setOnClickListener(null);
        loginView = null;
        target.btLogin = null;
        deleteView.setOnClickListener(null);
        deleteView = null;

        // Cleared last. This marks the binding as spent for the guard at the top.
        this.target = null;
    }
}
