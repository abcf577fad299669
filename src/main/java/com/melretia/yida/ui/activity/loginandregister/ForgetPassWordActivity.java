/*
 * Lets a user reset a password by phone: they request a verification code, then submit the phone
 * number, the code and a new password typed twice. onClick dispatches on view id. The code button
 * checks the phone and calls findIndetify, and a status 0 reply disables the button behind a
 * 60-second countdown. The submit button trims and checks all four inputs, requires the two
 * passwords to match, then calls forgetPassWord and finishes the activity on status 0. The two eye
 * icons switch their password fields between masked and plain text.
 */
package com.melretia.yida.ui.activity.loginandregister;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melretia.yida.R;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.api.UserService;
import com.melretia.yida.utils.StringUtils;
import com.melretia.yida.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPassWordActivity extends BaseActivity {

    @BindView(R.id.back_mobile)
    ImageView mBackMobile;
    @BindView(R.id.back_mobile_value)
    EditText mBackMobileValue;
    @BindView(R.id.back_code)
    ImageView mBackCode;
    @BindView(R.id.back_code_value)
    EditText mBackCodeValue;
    @BindView(R.id.back_code_tv)
    TextView mBackCodeTv;
    @BindView(R.id.back_pwd)
    ImageView mBackPwd;
    @BindView(R.id.back_pwd_value)
    EditText mBackPwdValue;
    @BindView(R.id.iv_eyes1)
    ImageView mIvEyes1;
    @BindView(R.id.back_pwd2)
    ImageView mBackPwd2;
    @BindView(R.id.back_pwd2_value)
    EditText mBackPwd2Value;
    @BindView(R.id.iv_eyes2)
    ImageView mIvEyes2;
    @BindView(R.id.success_img)
    TextView mSuccessImg;
    /**
     * These cache the last values read from the inputs and are overwritten on every relevant
     * click, so they never hold stale input across submissions.
     */
    private String phone;//正在使用的手机号
    private String vCode;//验证码
    private String passWord;//输入密码
    private String rePassword;//确认输入密码

    @Override
    public int getLayoutRes() {
        return R.layout.activity_forgetpassword;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("忘记密码");
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from writing to mBackCodeTv after the activity is gone,
        // including when no countdown was ever started.
        mCountDownTimer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.back_code_tv, R.id.iv_eyes1, R.id.iv_eyes2, R.id.success_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_code_tv:
                // The number is trimmed so surrounding spaces do not make checkMobile reject it,
                // and the code is requested only when the check passes.
                phone = mBackMobileValue.getText().toString().trim();
                if (StringUtils.checkMobile(mContext,phone)) {
                    findIndentify(phone);
                }
                break;
            case R.id.iv_eyes1:
                //显示密码和隐藏密码的切换
                if (mBackPwdValue.getTransformationMethod() != HideReturnsTransformationMethod.getInstance()) {
                    mBackPwdValue.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mIvEyes1.setBackgroundResource(R.mipmap.ic_loginadregister_eyes);
                } else {
                    mBackPwdValue.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mIvEyes1.setBackgroundResource(R.mipmap.ic_register_eyes);
                }
                break;
            case R.id.iv_eyes2:
                // This uses the same toggle as the first password field, applied to the
                // confirmation field and its own icon.
                if (mBackPwd2Value.getTransformationMethod() != HideReturnsTransformationMethod.getInstance()) {
                    mBackPwd2Value.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mIvEyes2.setBackgroundResource(R.mipmap.ic_loginadregister_eyes);
                } else {
                    mBackPwd2Value.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mIvEyes2.setBackgroundResource(R.mipmap.ic_register_eyes);
                }
                break;
            case R.id.success_img:
                phone = mBackMobileValue.getText().toString().trim();
                passWord = mBackPwdValue.getText().toString().trim();
                vCode = mBackCodeValue.getText().toString().trim();
                rePassword = mBackPwd2Value.getText().toString().trim();
                // The && chain stops at the first check that fails, so later fields are not
                // checked once one is rejected.
                if (StringUtils.checkMobile(mContext,phone) &&
                        StringUtils.checkIndetifying(mContext,vCode) &&
                        StringUtils.checkPassWord(mContext,passWord)&&
                        StringUtils.checkPassWord(mContext,rePassword)){
                    // Both passwords were already trimmed, so they are compared after trimming.
                    // The break leaves the switch without sending anything.
                    if (!passWord.equals(rePassword)){
                        ToastUtils.show(mContext,"两次密码输入不一致");
                        break;
                    }
                    forgetPassword(phone,passWord,vCode);
                }
                break;
        }
    }

    /**
     * 使验证码不可用 并设置为60秒后可用
     **/
    CountDownTimer mCountDownTimer = new CountDownTimer(1000 * 60, 1000) {
        // With a 60000 ms total and a 1000 ms interval, integer division shows whole seconds, e.g.
        // 59400 ms becomes "59s", padded with spaces on both sides.
        @Override
        public void onTick(long millisUntilFinished) {
            mBackCodeTv.setText("     " + millisUntilFinished / 1000 + "s     ");
        }

        @Override
        public void onFinish() {
            // Clicks are accepted again only when the full minute has run out.
            mBackCodeTv.setClickable(true);
            mBackCodeTv.setText("获取验证码");

        }
    };

    /**
     * The button is made unclickable before the countdown starts, so it cannot request a second
     * code while the timer runs.
     */
    private void disableAuthCode() {
        mBackCodeTv.setClickable(false);
        mCountDownTimer.start();
    }

    //通过手机号获取验证码
    private void findIndentify(String phone) {
        HttpClient.getIns().createService(UserService.class)
                .findIndetify(phone)
                .enqueue(new Callback<BaseBean<String>>() {
                    @Override
                    public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                        // The body is null for an unsuccessful or empty response. In that case
                        // nothing changes and the button stays usable.
                        BaseBean<String> identifying = response.body();
                        if (identifying == null) {
                            return;
                        }
                        Log.i("test", identifying.getMsg() + "jinlaile");
                        // The countdown starts only when the server reports status 0, so after a
                        // refused request the user can try again at once.
                        if (identifying.getStatus() == 0) {
                            Log.i("test", identifying.getData() + "jinlaile");
                            //可以发送验证码
                            disableAuthCode();
                            Log.i("test", "" + identifying.getData());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                    }
                });

    }

    //确定忘记密码
    private void forgetPassword(String phoneNumber,String passWord,String identifying){
        HttpClient.getIns().createService(UserService.class)
                .forgetPassWord(phoneNumber,passWord,identifying)
                .enqueue(new Callback<BaseBean<String>>() {
                    @Override
                    public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                        // A null body gets the same generic retry message as a network failure.
                        BaseBean<String> forget=response.body();
                        if (forget == null) {
                            ToastUtils.show(mContext,"请求失败，请稍后重试");
                            return;
                        }
                        // The server's message is shown in both branches, but the screen closes
                        // only on status 0, leaving the inputs in place for a retry.
                        if (forget.getStatus()==0){
                            ToastUtils.show(mContext,forget.getMsg());
                            finish();
                        }else{
                            ToastUtils.show(mContext,forget.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                        // A transport failure never reaches onResponse, so the user gets the
                        // generic retry message here.
                        ToastUtils.show(mContext,"请求失败，请稍后重试");
                    }
                });
    }
}
