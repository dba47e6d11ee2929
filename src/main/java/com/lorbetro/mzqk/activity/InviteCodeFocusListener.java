/*
 * Clears the invite-code field's hint while the field has focus. It puts the fixed placeholder
 * text back when focus leaves.
 */
package com.lorbetro.mzqk.activity;

import android.view.View;

class InviteCodeFocusListener implements View.OnFocusChangeListener {

    final PhoneYanActivity activity;

    InviteCodeFocusListener(PhoneYanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.etYanzhengYaoqingma.setHint("");
        } else {
            activity.etYanzhengYaoqingma.setHint("邀请码（可不填）");
        }
    }
}
