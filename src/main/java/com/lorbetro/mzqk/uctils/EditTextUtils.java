/*
 * Sets a code field to digits and a phone field to phone input, with length limits.
 */
package com.lorbetro.mzqk.uctils;

import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

public class EditTextUtils {
    /** A code field of up to 6 digits and a phone field of up to 11. */
    public static void init(EditText code, EditText phone) {
        code.setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces any filters set before, so earlier ones are lost.
        code.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
    }
}
