/*
 * Confirmation dialog whose two radio buttons forward to an OpenDownloadListener: cancel calls
 * onClose, and confirm shows a toast and calls onStart. The click handlers keep the listener
 * passed to the constructor, so later changes to the listener field do not reach them. Neither
 * handler dismisses the dialog.
 */
package com.lorbetro.mzqk.uctils;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;

import com.lorbetro.mzqk.R;

public class OpenDownloadDialog extends Dialog {
    OpenDownloadListener listener;
    private final RadioButton checkedButton;

    public OpenDownloadDialog(@NonNull Context context, int themeResId, OpenDownloadListener listener) {
        super(context, themeResId);
        this.listener = listener;
        View inflate = View.inflate(context, R.layout.dialog_open_dolwn, null);
        setContentView(inflate);
        Window window = getWindow();
        Display display = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams params = window.getAttributes(); // 获取对话框当前的参数值

        // A 1080-pixel-wide display gives a 702-pixel dialog, since the cast truncates.
        params.width = (int) (display.getWidth() * 0.65); // 宽度设置为屏幕的0.65
        window.setAttributes(params);

        View rbDilaoFlas = inflate.findViewById(R.id.rb_dilao_flas);
        rbDilaoFlas.setOnClickListener(new CancelClickListener(this, listener));

        checkedButton = (RadioButton) inflate.findViewById(R.id.rb_dilao_true);
        checkedButton.setOnClickListener(new StartDownloadClickListener(this, listener));
    }

    @Override
    public void show() {
        // The confirm button is re-checked on every show, so the dialog always opens with it
        // selected, even after an earlier choice.
        checkedButton.setChecked(true);
        super.show();
    }


    public interface OpenDownloadListener {

        void onStart();

        void onClose();
    }
}
