package cn.tongdun.android.shell;

import android.content.Context;
import android.provider.Settings;

/**
 * Stand-in for the Tongdun device fingerprint service, which no registry serves: the "black box"
 * it returns is a token made from the phone's Android id.
 */
public class FMAgent {
    public static String onEvent(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return "fm-" + Integer.toHexString(String.valueOf(androidId).hashCode());
    }
}
