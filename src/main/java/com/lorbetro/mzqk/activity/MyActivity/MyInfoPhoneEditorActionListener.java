package com.lorbetro.mzqk.activity.MyActivity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Same rule as MyInfoWechatEditorActionListener, and it also hides the keyboard through the
 * myweixin field.
 */
class MyInfoPhoneEditorActionListener implements TextView.OnEditorActionListener {
    final MyInfoActivity activity;

    MyInfoPhoneEditorActionListener(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {
        // Send, Done or a hardware Enter key-down; returning false below keeps the action
        // unconsumed.
        if (arg1 == EditorInfo.IME_ACTION_SEND
                || arg1 == EditorInfo.IME_ACTION_DONE
                || arg2 != null
                && KeyEvent.KEYCODE_ENTER == arg2.getKeyCode()
                && KeyEvent.ACTION_DOWN == arg2.getAction()) {
            activity.hideSystemKeyBoard(activity.myweixin);
        }
        return false;
    }
}
