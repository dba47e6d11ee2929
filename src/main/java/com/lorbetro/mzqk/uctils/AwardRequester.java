/*
 * Builds a signed parameter map for an award request and sends it through RetroFactory, with
 * AwardObserver reporting the result to the caller's AwardCallback.
 */
package com.lorbetro.mzqk.uctils;

import com.lorbetro.mzqk.base.BaseActivity;
import com.lorbetro.mzqk.net.RetroFactory;

import java.util.HashMap;

public class AwardRequester {
    /**
     * 请求奖励信息
     *
     * @param type     奖励类型
     * @param callback 请求结果回调
     */
    public static void requestAward(int type, String devId, BaseActivity activity, final AwardCallback callback) {
        // If building or subscribing throws, the exception is swallowed and the callback gets
        // neither onSuccess nor onError.
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("ty", type);
            // The hash covers the constant, the device sign key and the type, concatenated in that
            // order; type 3 appends "3".
            params.put("m", new Md5().md5("SIGN_SALT_PLACEHOLDER" + DeviceUtils.getSignKey(activity) + type));
            params.put("sso", DeviceUtils.getSso(activity));
            RetroFactory.getInstance().getAward(params).compose(BaseActivity.transformer).subscribe(new AwardObserver(activity, BaseActivity.loadingDialog, callback));
        } catch (Exception e) {
        }
    }

    public interface AwardCallback {
        void onSuccess(double jiangli);

        void onError();
    }
}
