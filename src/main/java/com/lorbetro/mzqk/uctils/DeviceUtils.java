/*
 * Keeps the device's and the signed-in user's values as strings in one private preferences file,
 * and builds the common request parameters from them. Getters return "" for a missing value, so
 * callers never see null. The device id falls back to the Android id, and the invite code and sign
 * key both read the saved uid. userParams combines device id, version code and sso for each
 * signed-in request.
 */
package com.lorbetro.mzqk.uctils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * The device's and the signed-in user's values, kept in the app's preferences.
 */
public class DeviceUtils {
    private static SharedPreferences prefs(Context context) {
        // Every value of this class shares the private preferences file "device".
        return context.getSharedPreferences("device", Context.MODE_PRIVATE);
    }

    private static void put(Context context, String key, String value) {
        // apply writes to disk in the background, while a following get already sees the new value
        // in memory.
        prefs(context).edit().putString(key, value).apply();
    }

    private static String get(Context context, String key) {
        // A key never saved reads as "".
        return prefs(context).getString(key, "");
    }

    public static void saveDeviceId(Context context, String deviceId) {
        put(context, "deviceId", deviceId);
    }

    /** The saved phone id, or the Android id while none has been saved. */
    public static String getDeviceId(Context context) {
        String id = get(context, "deviceId");
        // Until saveDeviceId has stored a value, every call falls back to the system's Android id.
        return id.isEmpty() ? Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) : id;
    }

    public static void saveAppInfo(Context context, String appInfo) {
        put(context, "appInfo", appInfo);
    }

    public static void savePopupDate(Context context, String pattern) {
        // Stores the current time formatted with the caller's pattern, for example "yyyyMMdd"
        // gives today's date as eight digits.
        put(context, "popupDate", new SimpleDateFormat(pattern, Locale.CHINA).format(new Date()));
    }

    public static void saveAccount(Context context, String account) {
        put(context, "account", account);
    }

    public static void saveUid(Context context, String uid) {
        put(context, "uid", uid);
    }

    public static String getUserId(Context context) {
        return get(context, "uid");
    }

    /** A user invites with the user's own id. */
    public static String getInviteCode(Context context) {
        // Empty until saveUid has stored an id.
        return getUserId(context);
    }

    /** Awards are signed with the user's id. */
    public static String getSignKey(Context context) {
        // The same saved uid as getUserId and getInviteCode, so all three change together when
        // saveUid runs.
        return getUserId(context);
    }

    public static void saveSso(Context context, String sso) {
        put(context, "sso", sso);
    }

    public static String getSso(Context context) {
        return get(context, "sso");
    }

    /** What each request of the signed-in user carries: device id, app version and sso. */
    public static HashMap<String, Object> userParams(Context context) {
        // A new map on each call, so callers may add their own fields. v is the int version code,
        // 0 if unreadable, and sso is "" when not signed in.
        HashMap<String, Object> params = new HashMap<>();
        params.put("devid", getDeviceId(context));
        params.put("v", AppUtils.getVersion(context));
        params.put("sso", getSso(context));
        return params;
    }

    public static void saveHead(Context context, String head) {
        put(context, "head", head);
    }

    public static int getClickCount(Context context) {
        // 0 until setClickCount has stored a count.
        return prefs(context).getInt("clickCount", 0);
    }

    public static void setClickCount(Context context, int count) {
        prefs(context).edit().putInt("clickCount", count).apply();
    }

    public static String getIpAddress(Context context) {
        try {
            // Returns the first non-loopback IPv4 address in interface enumeration order and skips
            // IPv6. Without one, or when enumeration throws, the result is "" after logging.
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            DebugLog.log(e.toString());
        }
        return "";
    }
}
