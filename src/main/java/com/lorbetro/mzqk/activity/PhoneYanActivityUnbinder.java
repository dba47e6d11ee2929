/*
 * Hand-written ButterKnife binding for PhoneYanActivity. The constructor fills the activity's view
 * fields and wires three clickable views to one debouncing listener. unbind undoes all of this,
 * and it may run only once.
 */
package com.lorbetro.mzqk.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.mzqk.R;

/**
 * Binds PhoneYanActivity's views by id; back, send-code and commit all go to onViewClicked(View).
 */
public class PhoneYanActivityUnbinder<T extends PhoneYanActivity> implements Unbinder {

    /**
     * Set to null by unbind; that null is how a second unbind is detected.
     */
    protected T target;

    /**
     * The clickable views are kept here so that unbind can remove their listeners.
     */
    private View backView;

    private View sendSmsView;

    private View commitView;

    public PhoneYanActivityUnbinder(final T target, Finder finder, Object source) {
        this.target = target;

        // One listener serves all three views, and the activity tells them apart by view id.
        // ButterKnife's debouncing listener ignores further clicks until a re-enable it posts to
        // the main thread has run.
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        };
        // findRequiredView throws with this description when the id is missing from the layout, so
        // a renamed id fails at bind time.
        backView = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        // castView checks the type and names the field in the error if the view is not a TextView.
        target.tvBack = finder.castView(backView, R.id.tv_back, "field 'tvBack'", TextView.class);
        backView.setOnClickListener(listener);
        target.etBangdingPhone = finder.findRequiredViewAsType(source, R.id.et_bangding_phone, "field 'etBangdingPhone'", EditText.class);
        target.etBangdingCode = finder.findRequiredViewAsType(source, R.id.et_bangding_code, "field 'etBangdingCode'", EditText.class);
        sendSmsView = finder.findRequiredView(source, R.id.tv_bangding_yanzheng, "field 'tvBangdingYanzheng' and method 'onViewClicked'");
        target.tvBangdingYanzheng = finder.castView(sendSmsView, R.id.tv_bangding_yanzheng, "field 'tvBangdingYanzheng'", TextView.class);
        sendSmsView.setOnClickListener(listener);
        target.etYanzhengYaoqingma = finder.findRequiredViewAsType(source, R.id.et_yanzheng_yaoqingma, "field 'etYanzhengYaoqingma'", EditText.class);
        commitView = finder.findRequiredView(source, R.id.tv_bangding_commit, "field 'tvBangdingCommit' and method 'onViewClicked'");
        target.tvBangdingCommit = finder.castView(commitView, R.id.tv_bangding_commit, "field 'tvBangdingCommit'", TextView.class);
        commitView.setOnClickListener(listener);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here instead of failing later on the already cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Listeners are cleared first, so the views no longer hold a listener that references the
        // activity.
        backView.setOnClickListener(null);
        backView = null;
        target.tvBack = null;
        target.etBangdingPhone = null;
        target.etBangdingCode = null;
        sendSmsView.setOnClickListener(null);
        sendSmsView = null;
        target.tvBangdingYanzheng = null;
        target.etYanzhengYaoqingma = null;
        commitView.setOnClickListener(null);
        commitView = null;
        target.tvBangdingCommit = null;

        this.target = null;
    }
}
