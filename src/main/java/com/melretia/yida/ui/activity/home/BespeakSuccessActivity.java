/*
 * Confirmation screen that shows a phone number from the intent. Tapping the number places a call,
 * and the confirm button finishes the screen.
 */
package com.melretia.yida.ui.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melretia.yida.R;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.utils.UiUtils;

/**
 * 预约成功界面
 */

public class BespeakSuccessActivity extends BaseActivity {

    @BindView(R.id.txt_phone)
    TextView mTxtPhone;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_bespeak_success;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar(UiUtils.getString(R.string.bespeak_success));

        // The number is read only from the EXTAR_PHONE extra. If it is missing, the text view is
        // set to null.
        String phone = getIntent().getStringExtra(AppConstants.EXTAR_PHONE);
        mTxtPhone.setText(phone);
    }

    @OnClick({R.id.txt_phone, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_phone:
                // Dashes are stripped before dialing, for example 12-34 becomes 1234.
                String phone = mTxtPhone.getText().toString().replaceAll("-", "");
                call(phone);
                break;
            case R.id.btn_confirm:
                finish();
                break;
        }
    }

    /**
     * 拨打电话
     *
     * @param phone 电话号码
     */
    private void call(String phone) {
        // ACTION_CALL dials at once without a confirmation screen, which Android allows only when
        // the app holds the CALL_PHONE permission.
        Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + phone));

        startActivity(intent);
    }
}
