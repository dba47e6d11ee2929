/*
 * Sets up the video SDK by registering theme and background logging monitors and building an
 * option bundle. It then initializes the SDK and opens MainActivity if init throws.
 */
package com.lorbetro.mzqk.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qihoo360.videosdk.VideoSDK;
import com.lorbetro.mzqk.MainActivity;

public class SdkInit {

    /**
     * When isOtroid is true, the start-activity and custom-preference options are turned off.
     */
    public static void init(Context context, boolean isOtroid) {
        VideoSDK.setThemeChangeMonitor(new ThemeChangeLogger());
        VideoSDK.setBackgroundChangeMonitor(new BackgroundChangeLogger());

        Bundle options = new Bundle();
        options.putString("KEY_SIGN", "YOUR_SIGN");
        options.putString("KEY_PRODUCT", "appstore");
        options.putBoolean("KEY_IS_DEBUG", true);
        options.putBoolean("KEY_IS_SUPPORT_SHARE_V2", true);
        VideoSDK.setSupportShareType(1118225);
        options.putBoolean("KEY_IS_SUPPORT_FAVOURITE", false);
        options.putBoolean("KEY_IS_SUPPORT_STARTACTIVITY", true);
        options.putBoolean("KEY_IS_SUPPORT_FOCUS",true);
        // Bundle keys hold one value, so this put replaces the true set earlier for the same key.
        options.putBoolean("KEY_IS_SUPPORT_STARTACTIVITY", !isOtroid);
        options.putBoolean("KEY_IS_SUPPORT_CUSTOM_PREF", !isOtroid);
        try {
            VideoSDK.init(context, options);
        } catch (Exception e) {
            Intent intent = new Intent(context, MainActivity.class);
            context.startActivity(intent);
        }
    }
}
