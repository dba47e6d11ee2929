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
    public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {
        // && binds tighter than ||, so arg2 is read only when non-null; Enter counts on key-down
        // only, so one press hides the keyboard once.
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
