/*
 * Requests ads for the current activity. loadNewsAds first checks both storage permissions, then
 * gathers device, network and app details into a map and hands the response to a NewsAdBinder that
 * fills the caller's views. loadMyGG sends a shorter map and passes the result to an AdObserver
 * along with the caller's GGLoadListener. Both methods show the activity's loading dialog before
 * sending and give their observer the shared BaseActivity.loadingDialog and this manager;
 * NewsAdBinder reads the activity field.
 */
package com.lorbetro.mzqk.uctils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.telephony.TelephonyManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorbetro.mzqk.activity.GGWed;
import com.lorbetro.mzqk.base.BaseActivity;
import com.lorbetro.mzqk.bean.MyGGbean;
import com.lorbetro.mzqk.net.RetroFactory;

import java.util.HashMap;
import java.util.List;

public class GGManager {

    /**
     * brand, model and imei are overwritten on every loadNewsAds call that passes the permission
     * check.
     */
    private String brand;
    private String model;
    private String imei;
    GGRequestMarker handler;
    boolean autoLoad = false;
    BaseActivity activity;
    private Intent intent;

    public GGManager(boolean autoLoad, BaseActivity activity) {
        this.autoLoad = autoLoad;
        this.activity = activity;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void loadNewsAds(final TextView title, final ImageView icon, final RelativeLayout adLayout, final RelativeLayout bannerLayout, final ImageView bannerImage, final int adClass) {
        // Any exception here is logged and dropped, including one from reading the device ID. No
        // loading state or request follows.
        try {
            // Without both storage permissions no ad request is sent. Permission is requested with
            // code 0, and nothing here retries once the user answers.
            if (PermissionUtil.hasPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
                intent = new Intent(activity, GGWed.class);
                TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);

                brand = Build.BRAND;
                model = Build.MODEL;

                imei = telephonyManager.getDeviceId();
                telephonyManager.getSimOperatorName();
                DebugLog.log(DeviceUtils.getIpAddress(activity));

                // The dialog is shown before the map is built; the observer receives the same
                // shared BaseActivity.loadingDialog.
                activity.showLoadingDialog(false);
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("sso", DeviceUtils.getSso(activity));
                hashMap.put("mouid", imei);
                hashMap.put("dve", brand);
                hashMap.put("dmo", model);
                // The operator type and network type come from helper classes, each queried with
                // the activity.
                hashMap.put("dop", OperatorUtils.getOperatorType(activity));

                hashMap.put("net_type", NetUtil.getNetworkType(activity));
                // The Android ID is read from Settings.Secure and sent as "ai".
                hashMap.put("ai", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));


                // The version name is sent twice, as "apv" here and as "v" below.
                hashMap.put("apv", AppUtils.getVersionName(activity));
                hashMap.put("dev", Build.VERSION.RELEASE);
                hashMap.put("pckname", activity.getPackageName());
                // adClass is sent as ad_type and is also handed to the binder.
                hashMap.put("ad_type", adClass);

                // The IP address is looked up again here; the earlier lookup was only logged.
                hashMap.put("ip", DeviceUtils.getIpAddress(activity));
                hashMap.put("devid", DeviceUtils.getDeviceId(activity));
                hashMap.put("v", AppUtils.getVersionName(activity));
                // Argument order matters: bannerLayout fills the binder's imageLayout slot and
                // adLayout its textLayout slot. Swapping them swaps which view shows in text mode.
                RetroFactory.getInstance().getBaiGD(hashMap).compose(BaseActivity.transformer)
                        .subscribe(new NewsAdBinder(this, activity, BaseActivity.loadingDialog, title, icon, bannerLayout, adLayout, bannerImage, adClass));
            } else {
                PermissionUtil.requestPermissions(activity, 0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
            }
        } catch (Exception e) {
            DebugLog.log(e.toString());
        }


    }


    /**
     * Unlike loadNewsAds, this has no permission check and no try block, so an exception from the
     * helpers or the request setup reaches the caller.
     */
    public void loadMyGG(final GGLoadListener ggLoadListener) {
        activity.showLoadingDialog(false);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("sso", DeviceUtils.getSso(activity));
        hashMap.put("devid", DeviceUtils.getDeviceId(activity));
        hashMap.put("v", AppUtils.getVersionName(activity));
        RetroFactory.getInstance().getMyGG(hashMap).compose(BaseActivity.transformer)
                .subscribe(new AdObserver(this, activity, BaseActivity.loadingDialog, ggLoadListener));

    }

    /**
     * GGRequestMarker declares no methods; setHandler stores an instance in the package-private
     * handler field, where classes in this package can reach it.
     */
    public interface GGRequestMarker {
    }

    /**
     * Callers of loadMyGG implement this; the listener is handed to AdObserver together with this
     * manager.
     */
    public interface GGLoadListener {
        void onLoaded(List<MyGGbean.ListBean> ads);
    }

    public void setHandler(GGRequestMarker ggRequestMarker) {
        this.handler = ggRequestMarker;
    }



}
