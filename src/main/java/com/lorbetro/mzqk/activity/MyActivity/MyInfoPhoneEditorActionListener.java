/*
 * Editor-action listener that MyInfoActivity puts on the phone field: on send, done or Enter it
 * hides the keyboard, and it always returns false so the field's own handling still runs.
 */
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
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Send, Done or a hardware Enter key-down; returning false below keeps the action
        // unconsumed.
        if (actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_DONE
                || event != null
                && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                && KeyEvent.ACTION_DOWN == event.getAction()) {
            // The keyboard is hidden through myweixin rather than through v, the phone field that
            // fired the action.
            activity.hideSystemKeyBoard(activity.myweixin);
        }
        return false;
    }
}
