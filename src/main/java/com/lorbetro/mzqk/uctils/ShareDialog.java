/*
 * Subclasses Dialog without adding behaviour; the context and theme resource go straight to
 * Dialog's own constructor.
 */
package com.lorbetro.mzqk.uctils;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog that DismissClickListener closes and the share listeners are made for.
 */
public class ShareDialog extends Dialog {
    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
