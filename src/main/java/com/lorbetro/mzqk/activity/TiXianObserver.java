/*
 * Handles the withdraw reply for TiXianActivty. It keeps that activity apart from the context
 * given to BaseObserver so that it can finish the form.
 */
package com.lorbetro.mzqk.activity;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lorbetro.mzqk.bean.TiXianBean;
import com.lorbetro.mzqk.net.BaseObserver;
import com.lorbetro.mzqk.uctils.ToastUtils;

/**
 * A withdrawal taken: tells so and closes the form. An account without a phone must bind one
 * first; a refusal (more than the balance) is toasted by BaseObserver.
 */
class TiXianObserver extends BaseObserver<TiXianBean> {
    final TiXianActivty activity;

    TiXianObserver(TiXianActivty activity, Activity context, ProgressDialog dialog) {
        super(context, dialog);
        this.activity = activity;
    }

    @Override
    protected void onHandleSuccess(TiXianBean bean) {
        // A needBindPhone of 1 stops here: the form stays open and no success toast is shown. Any
        // other value counts as taken.
        if (bean.getNeedBindPhone() == 1) {
            ToastUtils.show("请先绑定手机号");
            return;
        }
        ToastUtils.show("提现申请已提交");
        activity.finish();
    }
}
