/*
 * Profile screen: initData loads the profile into MyInfoStudentObserver, edits happen in place,
 * and tv_back sends everything at once through saveInfo to MyInfoFinishObserver. Sex and birthday
 * are held in fields set by the activity's own dialog callbacks, onClick and onDateSet; phone and
 * WeChat id are read from the edit texts when saving.
 */
package com.lorbetro.mzqk.activity.MyActivity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetro.mzqk.R;
import com.lorbetro.mzqk.base.BaseActivity;
import com.lorbetro.mzqk.net.RetroFactory;
import com.lorbetro.mzqk.uctils.DeviceUtils;

import java.util.HashMap;

/**
 * 个人信息: loads the profile, lets the user change head, sex, birthday, phone and WeChat id, and
 * saves it when the screen is left through tv_back.
 */
public class MyInfoActivity extends BaseActivity implements DialogInterface.OnClickListener, DatePickerDialog.OnDateSetListener {

    @BindView(R.id.iv_my_head)
    ImageView ivMyHead;
    @BindView(R.id.iv_my_id)
    TextView ivMyId;
    @BindView(R.id.iv_my_phone)
    EditText ivMyPhone;
    @BindView(R.id.ll_my_phone)
    RelativeLayout llMyPhone;
    @BindView(R.id.iv_my_women)
    TextView ivMyWomen;
    @BindView(R.id.ll_my_women)
    RelativeLayout llMyWomen;
    @BindView(R.id.tv_my_yers)
    TextView tvMyYers;
    @BindView(R.id.ll_my_yers)
    RelativeLayout llMyYers;
    @BindView(R.id.iv_my_weixin)
    EditText myweixin;

    /**
     * yyyy-MM-dd text of the picked day, or null while unset, in which case saveInfo sends an
     * empty string.
     */
    String birthday;
    String phone;
    String wechatId;
    /**
     * 1 or 2 once picked; 0 means unset, and saveInfo then leaves the key out.
     */
    int sex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_info;
    }

    @Override
    protected void initView() {
        ivMyId.setText(DeviceUtils.getUserId(this));
        ivMyPhone.setOnEditorActionListener(new MyInfoPhoneEditorActionListener(this));
        myweixin.setOnEditorActionListener(new MyInfoWechatEditorActionListener(this));
    }

    @Override
    protected void initData() {
        RetroFactory.getInstance().getMyInfo(DeviceUtils.userParams(this)).compose(transformer).subscribe(new MyInfoStudentObserver(this, this, loadingDialog));
    }

    @OnClick({R.id.iv_my_head, R.id.ll_my_women, R.id.ll_my_yers, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_my_head:
                // Request code 1 matches the check in onActivityResult; the picked image is only
                // shown, and saveInfo does not send it.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
                break;
            case R.id.ll_my_women:
                // This is an item dialog, so onClick receives index 0 or 1.
                new AlertDialog.Builder(this).setItems(new String[]{"男", "女"}, this).show();
                break;
            case R.id.ll_my_yers:
                // Opens on 1 January 1990 (months are 0-based), not on the current birthday.
                new DatePickerDialog(this, this, 1990, 0, 1).show();
                break;
            case R.id.tv_back:
                // This branch does not call finish itself; it hides the keyboard and saves.
                hideSystemKeyBoard(myweixin);
                saveInfo();
                break;
        }
    }

    /**
     * 保存资料
     */
    public void saveInfo() {
        HashMap<String, Object> params = DeviceUtils.userParams(this);
        params.put("phone", ivMyPhone.getText().toString().trim());
        params.put("wechatId", myweixin.getText().toString().trim());
        // 0 is "not set", which the server would store over a sex the failed load did not show.
        if (sex != 0) {
            params.put("sex", sex);
        }
        params.put("birthday", birthday == null ? "" : birthday);
        RetroFactory.getInstance().saveMyInfo(params).compose(transformer).subscribe(new MyInfoFinishObserver(this, this, loadingDialog));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without data leaves the head image unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            ivMyHead.setImageURI(data.getData());
        }
    }

    // 性别: 1 男, 2 女
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The index is shifted by one so that 0 stays free for unset: index 1 gives sex 2.
        sex = which + 1;
        ivMyWomen.setText(sex == 1 ? "男" : "女");
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Months arrive 0-based: 5 March 2001 comes in as (2001, 2, 5) and is stored as
        // 2001-03-05.
        birthday = String.format("%d-%02d-%02d", year, month + 1, dayOfMonth);
        tvMyYers.setText(birthday);
    }
}
