/*
 * Fills MyInfoActivity's profile form from a fetched StudentListBean. The bean's birthday, phone,
 * head image, WeChat id and sex are each copied into the activity's fields and its views, but only
 * when the bean has a value. Empty or missing values leave whatever the form already shows.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.lorbetro.mzqk.bean.StudentListBean;
import com.lorbetro.mzqk.net.BaseObserver;
import com.lorbetro.mzqk.net.Httpget;
import com.lorbetro.mzqk.uctils.DebugLog;
import com.lorbetro.mzqk.uctils.DeviceUtils;

class MyInfoStudentObserver extends BaseObserver {
    final MyInfoActivity activity;

    MyInfoStudentObserver(MyInfoActivity activity, Activity context, ProgressDialog dialog) {
        super(context, dialog);
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onHandleSuccess(Object data) {

        bindStudent((StudentListBean) data);
    }

    @SuppressLint("WrongConstant")
    protected void bindStudent(StudentListBean mStudentListBean) {
        // A null bean leaves the whole screen unchanged.
        if (mStudentListBean != null) {
            //生日
            if (!TextUtils.isEmpty(mStudentListBean.getBirthday())) {
                activity.birthday = mStudentListBean.getBirthday();
                // The stored birthday keeps any surrounding whitespace; only the displayed text is
                // trimmed.
                activity.tvMyYers.setText(mStudentListBean.getBirthday().trim());
            }
            //电话
            if (!TextUtils.isEmpty(mStudentListBean.getPhone())) {
                activity.phone = mStudentListBean.getPhone();
                activity.ivMyPhone.setText(mStudentListBean.getPhone().trim());
                // A phone that arrives from the server makes the field unfocusable so it cannot be
                // edited; with no phone it stays focusable so one can be typed in.
                activity.ivMyPhone.setFocusable(false);
            } else {
                activity.ivMyPhone.setFocusable(true);
            }
            //头像
            if (!TextUtils.isEmpty(mStudentListBean.getHead())) {
                // The head path is saved through DeviceUtils, then Glide loads the image from the
                // address Httpget.route builds from that path.
                DeviceUtils.saveHead(activity, mStudentListBean.getHead());
                Glide.with(activity).load(Httpget.route(mStudentListBean.getHead())).into(activity.ivMyHead);
            }
            //微信号
            if (!TextUtils.isEmpty(mStudentListBean.getWechatId())) {
                activity.wechatId = mStudentListBean.getWechatId();
                DebugLog.log("" + activity.wechatId);
                activity.myweixin.setText(mStudentListBean.getWechatId().trim());
                // As with the phone, a WeChat id from the server locks the field, and a missing
                // one leaves it editable.
                activity.myweixin.setFocusable(false);
            } else {
                activity.myweixin.setFocusable(true);
            }
            //性别
            if (mStudentListBean.getSex() != 0) {
                activity.sex = mStudentListBean.getSex();
                // Sex 1 shows 男, any other nonzero value such as 2 shows 女, and 0 counts as unset
                // and changes nothing.
                activity.ivMyWomen.setText(mStudentListBean.getSex() == 1 ? "男" : "女");
            }
        }
    }

    @Override
    public void onHandleError(int code, String msg) {

    }
}
