/*
 * Classifies the SIM's operator code by prefix into 1, 2 or 3, with 0 for anything not matched.
 */
package com.lorbetro.mzqk.uctils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class OperatorUtils {
    /** 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 unknown. */
    public static int getOperatorType(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = manager == null ? null : manager.getSimOperator();
        // A missing TelephonyManager or a null operator code gives 0.
        if (operator == null) {
            return 0;
        }
        if (operator.startsWith("46000") || operator.startsWith("46002") || operator.startsWith("46007")) {
            return 1;
        }
        if (operator.startsWith("46001") || operator.startsWith("46006")) {
            return 2;
        }
        if (operator.startsWith("46003") || operator.startsWith("46005") || operator.startsWith("46011")) {
            return 3;
        }
        // A code matching none of the listed prefixes also falls through to 0.
        return 0;
    }
}
