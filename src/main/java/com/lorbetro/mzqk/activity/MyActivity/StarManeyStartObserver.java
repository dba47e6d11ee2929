/*
 * Handles the start-earning reply for StarManeyActivity. Success opens OpenManeryActivity with the
 * reply's wMd5 and the same "type" extra, code 403 opens NoPassManeryActivity, and BaseObserver
 * handles every other error.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

import com.lorbetro.mzqk.bean.LoginBean;
import com.lorbetro.mzqk.net.BaseObserver;

/**
 * Once the earning task has started, opens OpenManeryActivity with the wMd5 from the response.
 */
class StarManeyStartObserver extends BaseObserver {
    /**
     * The screen that sent the request; its intent supplies "type", and it starts the next
     * activity.
     */
    private final StarManeyActivity host;

    /**
     * StarManeyActivity passes itself as both host and context.
     */
    StarManeyStartObserver(StarManeyActivity host, Activity context, ProgressDialog progressDialog) {
        super(context, progressDialog);
        this.host = host;
    }

    @Override
    protected void onHandleSuccess(Object t) {
        // Any payload other than a LoginBean throws ClassCastException.
        openManeryPage((LoginBean) t);
    }

    protected void openManeryPage(LoginBean loginBean) {
        Intent maneryIntent = new Intent(host, OpenManeryActivity.class);
        // Forwards this activity's "type" extra, or 0 when it is absent.
        maneryIntent.putExtra("type", host.getIntent().getIntExtra("type", 0));
        maneryIntent.putExtra("wMd5", loginBean.getwMd5());
        host.startActivity(maneryIntent);
    }

    /** A refused task (403: no earning chance left today) opens NoPassManeryActivity. */
    @Override
    public void onHandleError(int code, String msg) {
        if (code == 403) {
            host.startActivity(new Intent(host, NoPassManeryActivity.class));
        } else {
            // Codes other than 403 get BaseObserver's default handling.
            super.onHandleError(code, msg);
        }
    }
}
