/*
 * Wires MyInfoActivity's view fields to its layout in the Butter Knife binder pattern. The
 * constructor looks up each required view by id and stores it in the matching field on the target.
 * It gives four views a debounced listener that forwards to target.onViewClicked: the head image,
 * the llMyWomen row, the llMyYers row and tv_back. unbind reverses this by detaching those
 * listeners, nulling every bound field and clearing target.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbetro.mzqk.R;

public class MyInfoActivityBinder<T extends MyInfoActivity> implements Unbinder {
    protected T target;

    /**
     * The clickable views are kept so unbind can remove their listeners; tv_back has no field on
     * the target, so backView is the only reference to it.
     */
    private View headView;
    private View womenView;
    private View birthdayView;
    private View backView;

    public MyInfoActivityBinder(T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredView throws if source has no view with this id, and the description string
        // names the field and method in that failure message.
        view = finder.findRequiredView(source, R.id.iv_my_head, "field 'ivMyHead' and method 'onViewClicked'");
        target.ivMyHead = finder.castView(view, R.id.iv_my_head, "field 'ivMyHead'", ImageView.class);
        headView = view;
        // All four listeners call the same target.onViewClicked(view), so the activity has to tell
        // the controls apart by the view it receives.
        headView.setOnClickListener(new MyInfoHeadClickListener(this,target));
        target.ivMyId = finder.findRequiredViewAsType(source, R.id.iv_my_id, "field 'ivMyId'", TextView.class);
        target.ivMyPhone = finder.findRequiredViewAsType(source, R.id.iv_my_phone, "field 'ivMyPhone'", EditText.class);
        target.llMyPhone = finder.findRequiredViewAsType(source, R.id.ll_my_phone, "field 'llMyPhone'", RelativeLayout.class);
        target.ivMyWomen = finder.findRequiredViewAsType(source, R.id.iv_my_women, "field 'ivMyWomen'", TextView.class);

        view = finder.findRequiredView(source, R.id.ll_my_women, "field 'llMyWomen' and method 'onViewClicked'");
        target.llMyWomen = finder.castView(view, R.id.ll_my_women, "field 'llMyWomen'", RelativeLayout.class);
        womenView = view;
        womenView.setOnClickListener(new MyInfoWomenClickListener(this,target));
        target.tvMyYers = finder.findRequiredViewAsType(source, R.id.tv_my_yers, "field 'tvMyYers'", TextView.class);

        view = finder.findRequiredView(source, R.id.ll_my_yers, "field 'llMyYers' and method 'onViewClicked'");
        target.llMyYers = finder.castView(view, R.id.ll_my_yers, "field 'llMyYers'", RelativeLayout.class);
        birthdayView = view;
        birthdayView.setOnClickListener(new MyInfoBirthdayClickListener(this,target));
        target.myweixin = finder.findRequiredViewAsType(source, R.id.iv_my_weixin, "field 'myweixin'", EditText.class);

        view = finder.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        backView = view;
        backView.setOnClickListener(new MyInfoBackClickListener(this,target));
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of touching the
        // views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        headView.setOnClickListener(null);
        womenView.setOnClickListener(null);
        birthdayView.setOnClickListener(null);
        backView.setOnClickListener(null);
        headView = womenView = birthdayView = backView = null;
        target.ivMyHead = null;
        target.ivMyId = null;
        target.ivMyPhone = null;
        target.llMyPhone = null;
        target.ivMyWomen = null;
        target.llMyWomen = null;
        target.tvMyYers = null;
        target.llMyYers = null;
        target.myweixin = null;

        this.target = null;
    }
}
