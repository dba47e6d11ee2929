/*
 * Editor-action listener on MyInfoActivity's WeChat field; on IME send or done, or on the down
 * half of a hardware Enter, it asks the activity to hide the keyboard.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Closes the soft keyboard when the user finishes editing, and leaves the editor's default action
 * to run afterwards.
 */
class MyInfoWechatEditorActionListener implements TextView.OnEditorActionListener {

    final MyInfoActivity activity;

    MyInfoWechatEditorActionListener(MyInfoActivity activity) {

        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // && binds tighter than ||, so event is read only when non-null; Enter counts on key-down
        // only, so one press hides the keyboard once.
        if (actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_DONE
                || event != null
                && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                && KeyEvent.ACTION_DOWN == event.getAction()) {
            // Here myweixin is the same view as v, since this listener is set only on that field.
            activity.hideSystemKeyBoard(activity.myweixin);
        }
        return false;
    }
}
