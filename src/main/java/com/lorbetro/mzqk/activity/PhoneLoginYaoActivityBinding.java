/*
 * Binds the phone-login follow-up screen: a skip view, an invite-code input and a submit view,
 * each looked up by id and cast onto the activity's fields. The skip and submit views get
 * debounced listeners, and both are kept in private fields so unbind can detach them. unbind
 * clears listeners and fields first and target last. It throws if called a second time.
 */
package com.lorbetro.mzqk.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorbetro.mzqk.R;

public class PhoneLoginYaoActivityBinding<T extends PhoneLoginYaoActivity> implements Unbinder {

    /**
     * Checked at the start of unbind and nulled at its end, which makes the binding single-use.
     */
    protected T target;

    private View skipView;

    private View loginView;

    public PhoneLoginYaoActivityBinding(final T target, butterknife.internal.Finder finder, Object source) {
        this.target = target;

        View view;
        view = finder.findRequiredView(source, R.id.iv_yanzheng_tiaoguo, "field 'ivYanzhengTiaoguo' and method 'onViewClicked'");
        //noinspection Annotator
        target.ivYanzhengTiaoguo = finder.castView(view, R.id.iv_yanzheng_tiaoguo, "field 'ivYanzhengTiaoguo'", TextView.class);
        skipView = view;
        // The skip listener calls the activity's no-argument onViewClicked and does not pass the
        // view.
        view.setOnClickListener(new SkipClickListener(this, target));
        //noinspection Annotator
        target.etYanzhengYaoqingma = finder.findRequiredViewAsType(source, R.id.et_yanzheng_yaoqingma, "field 'etYanzhengYaoqingma'", EditText.class);
        // Taps here call onSubmitClicked, a separate handler from the skip view's onViewClicked.
        view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onSubmitClicked'");
        //noinspection Annotator
        target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        loginView = view;
        view.setOnClickListener(new PhoneLoginClickListener(this, target));
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        skipView.setOnClickListener(null);
        skipView = null;
        target.ivYanzhengTiaoguo = null;
        // The invite-code input had no listener attached, so only its field needs clearing.
        target.etYanzhengYaoqingma = null;
        loginView.setOnClickListener(null);
        loginView = null;
        target.tvLogin = null;

        // Setting this to null after all the clearing means a repeated unbind fails at the guard
        // rather than partway through.
        this.target = null;
    }
}
