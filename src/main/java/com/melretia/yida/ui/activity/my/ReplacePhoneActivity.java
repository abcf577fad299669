/*
 * Runs the first step of changing the account phone number: the user confirms the current number,
 * requests an SMS code for it and submits the code. onCreateActivity loads the stored user's uid
 * and ucode and prefills the number from the launching intent. onClick validates input and calls
 * getIdentifOldCode or replaceOldNum, whose callbacks start a 60-second resend countdown or open
 * AlterPhoneNumberActivity.
 */
package com.melretia.yida.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melretia.yida.R;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.User;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.api.MyService;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.StringUtils;
import com.melretia.yida.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 更换手机号码认证第一步
 */

public class ReplacePhoneActivity extends BaseActivity {


    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.tv_appdescripe)
    TextView mTvAppdescripe;
    @BindView(R.id.et_numberphone)
    EditText mEtNumberphone;
    @BindView(R.id.tv_getidentify)
    TextView mTvGetidentify;
    @BindView(R.id.et_indentify)
    EditText mEtIndentify;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    private Context mContext;
    private User user;
    private String userId;
    private String userCode;
    private Intent mIntent;
    private String phone,indentifyCode;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_replacephone;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("更换手机号码");

        mContext = this;

        // uid and ucode stay null when no user is stored, and are then sent as null by
        // replaceOldNum.
        user = SPUtils.getUser(mContext, "key_user_info", "");


        if (user!=null){
            userId = user.getUid();
            userCode =user.getUcode();
        }

        // The number passed in the registernum extra is prefilled; without it the field only shows
        // a hint.
        phone = getIntent().getStringExtra("registernum");
        if (!TextUtils.isEmpty(phone)){

            mEtNumberphone.setText(phone);
        }else {
            mEtNumberphone.setHint("请输入注册时的手机号码");
        }
    }

    @OnClick({R.id.tv_getidentify, R.id.tv_next})
    public void onClick(View view) {

        // Both fields are reread on every click, so the values sent are the ones on screen at the
        // time of the tap.
        phone = mEtNumberphone.getText().toString().trim();
        indentifyCode = mEtIndentify.getText().toString().trim();

        // The phone check gates both buttons, so a code cannot even be requested until the number
        // is valid.
        if (!StringUtils.checkMobile(mContext, phone)) return;
        switch (view.getId()) {
            case R.id.tv_getidentify:
                getIdentifOldCode(phone);
                break;
            case R.id.tv_next:

                if (StringUtils.checkIndetifying(mContext, indentifyCode)) {
                    replaceOldNum(userId,userCode,phone,indentifyCode);
                }
                break;
        }
    }

    /**
     * Called only after the server accepts the code request; the button stays disabled until the
     * timer's onFinish.
     */
    private void disableAuthCode() {

        mTvGetidentify.setClickable(false); //设置获取验证码按钮不可点击
        mCountDownTimer.start(); //开始计时
    }

    //倒计时
    CountDownTimer mCountDownTimer = new CountDownTimer(60000, 1000) {
        // Ticks every 1000 ms over 60000 ms; integer division shows whole seconds, e.g. 45800 ms
        // left gives 45.
        @Override
        public void onTick(long millisUntilFinished) {
            mTvGetidentify.setText("     " + millisUntilFinished / 1000 + "秒     ");
        }

        @Override
        public void onFinish() {
            // Restores clickability and the original label once the 60 seconds have run out.
            mTvGetidentify.setClickable(true);
            mTvGetidentify.setText("获取验证码");
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelled first so no further tick writes to the button after the screen is gone.
        mCountDownTimer.cancel();
        super.onDestroy();
    }

    //验证码

    private void getIdentifOldCode(String phone) {

        HttpClient.getIns().createService(MyService.class).indentifyOld(phone)
                .enqueue(new Callback<BaseBean<String>>() {
                    @Override
                    public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                        BaseBean<String> bean = response.body();
                        if (bean == null) return;
                        // Status 0 means the code was sent; the server message is shown either
                        // way, so a refusal is explained to the user.
                        if (bean.status == 0) {
                            disableAuthCode();
                        }
                        ToastUtils.show(mContext, bean.msg);
                    }

                    @Override
                    public void onFailure(Call<BaseBean<String>> call, Throwable t) {

                    }
                });

    }

    //第一步验证

    private void replaceOldNum(String uid, String ucode, String oldPhone, String code) {
                HttpClient.getIns().createService(MyService.class).indentifyOldTest(uid,ucode,oldPhone,code)
                .enqueue(new Callback<BaseBean<String>>() {
                    @Override
                    public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                        BaseBean<String> alterPhone = response.body();
                        if (alterPhone == null) return;
                        // On status 0 this screen is finished after starting
                        // AlterPhoneNumberActivity, so back does not return to the verification
                        // step.
                        if (alterPhone.getStatus()==0) {
                            mIntent = new Intent(mContext,AlterPhoneNumberActivity.class);
                            startActivity(mIntent);
                            finish();
                        }else {
                            ToastUtils.show(mContext,alterPhone.getMsg());
                        }

                    }

                    @Override
                    public void onFailure(Call<BaseBean<String>> call, Throwable t) {

                    }
                });
    }
}
