/*
 * Binds YYDetailActivity's detail screen. Back and title text, an icon, several heading and
 * content text views, a RecyclerView and a download button are found in source and assigned to the
 * activity. The back view and the download button each get a debounced listener that calls
 * onViewClicked(View) with the clicked view. unbind() removes both listeners, nulls all assigned
 * fields, and throws if called again.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorbetro.mzqk.R;

public class YYDetailBinding<T extends YYDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind(). Null marks the binding as cleared.
     */
    protected T target;

    /**
     * Kept only so unbind() can remove the listeners from the two clickable views.
     */
    private View backView;
    private View downloadView;

    public YYDetailBinding(final T target, butterknife.internal.Finder finder, Object source) {
        this.target = target;

        // Every lookup is required, so a layout missing any of these ids throws during
        // construction, and fields after the failing lookup stay unset.
        View tvBackView = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = finder.castView(tvBackView, R.id.tv_back, "field 'tvBack'", TextView.class);
        backView = tvBackView;
        tvBackView.setOnClickListener(new YYDetailBackClickListener(this, target));
        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivYyIcon = finder.findRequiredViewAsType(source, R.id.iv_yy_icon, "field 'ivYyIcon'", ImageView.class);
        target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvRwsmTitle = finder.findRequiredViewAsType(source, R.id.tv_rwsm_title, "field 'tvRwsmTitle'", TextView.class);
        target.tvRwsmContent = finder.findRequiredViewAsType(source, R.id.tv_rwsm_content, "field 'tvRwsmContent'", TextView.class);
        // The cast targets the support library RecyclerView, so the layout must declare that class
        // under this id.
        target.detailRecyclerView = finder.findRequiredViewAsType(source, R.id.detail_recyclerView, "field 'detailRecyclerView'", RecyclerView.class);
        target.tvRjjsContent = finder.findRequiredViewAsType(source, R.id.tv_rjjs_content, "field 'tvRjjsContent'", TextView.class);
        // The download button is looked up as a raw View first so the same object can be kept for
        // unbinding and then cast to Button.
        View btnDownloadView = finder.findRequiredView(source, R.id.btn_download, "field 'btnDownload' and method 'onViewClicked'");
        target.btnDownload = finder.castView(btnDownloadView, R.id.btn_download, "field 'btnDownload'", Button.class);
        downloadView = btnDownloadView;
        btnDownloadView.setOnClickListener(new YYDetailDownloadClickListener(this, target));
        target.tvMoneyTitle = finder.findRequiredViewAsType(source, R.id.tv_money_title, "field 'tvMoneyTitle'", TextView.class);
        target.tvGf = finder.findRequiredViewAsType(source, R.id.tv_gf, "field 'tvGf'", TextView.class);
        target.tvAq = finder.findRequiredViewAsType(source, R.id.tv_aq, "field 'tvAq'", TextView.class);
    }

    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Listeners are detached before the fields are nulled, so the views no longer reach the
        // activity through them.
        backView.setOnClickListener(null);
        backView = null;
        target.tvBack = null;
        target.tvTitle = null;
        target.ivYyIcon = null;
        target.tvContent = null;
        target.tvRwsmTitle = null;
        target.tvRwsmContent = null;
        target.detailRecyclerView = null;
        target.tvRjjsContent = null;
        downloadView.setOnClickListener(null);
        downloadView = null;
        target.btnDownload = null;
        target.tvMoneyTitle = null;
        target.tvGf = null;
        target.tvAq = null;

        // Nulled last so that a repeated unbind() fails the null check instead of touching cleared
        // views.
        this.target = null;
    }
}
