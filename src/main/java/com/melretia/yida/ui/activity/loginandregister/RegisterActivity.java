/*
 * Registration screen that collects a mobile number, a verification code and a password typed
 * twice, then sends them to the user service. onClick is the single entry for every bound click
 * and dispatches by view id. The eye icons switch a password field between shown and masked, and
 * the code view requests a verification code. iv_regret toggles the agreement flag, tv_selete_sex
 * opens the agreement page in BrowserActivity, and register_img checks the inputs before
 * registering. A successful code request starts a 60-second countdown that keeps the code view
 * unclickable until it finishes, and onDestroy cancels that countdown.
 */
package com.melretia.yida.ui.activity.loginandregister;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.UserService;
import com.melretia.yida.ui.activity.home.BrowserActivity;
import com.melretia.yida.utils.LogUtils;
import com.melretia.yida.utils.ProgressUtils;
import com.melretia.yida.utils.StringUtils;
import com.melretia.yida.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.register_mobile)
    ImageView mRegisterMobile;
    @BindView(R.id.register_mobile_value)
    EditText mRegisterMobileValue;
    @BindView(R.id.register_code)
    ImageView mRegisterCode;
    @BindView(R.id.register_code_value)
    EditText mRegisterCodeValue;
    @BindView(R.id.get_code_tv)
    TextView mGetCodeTv;
    @BindView(R.id.register_pwd)
    ImageView mRegisterPwd;
    @BindView(R.id.register_pwd_value)
    EditText mRegisterPwdValue;
    @BindView(R.id.iv_eyes1)
    ImageView mIvEyes1;
    @BindView(R.id.register_pwd2)
    ImageView mRegisterPwd2;
    @BindView(R.id.register_pwd2_value)
    EditText mRegisterPwd2Value;
    @BindView(R.id.iv_eyes2)
    ImageView mIvEyes2;
    @BindView(R.id.iv_regret)
    ImageView mIvRegret;
    @BindView(R.id.tv_xieyi)
    TextView mTvXieyi;
    @BindView(R.id.tv_selete_sex)
    TextView mTvSeleteSex;
    @BindView(R.id.register_img)
    TextView mRegisterImg;

    /**
     * 0 means the agreement is not accepted and 1 means it is. Only the iv_regret click changes
     * it, and registration is refused while it is 0.
     */
    private int flag = 0;//协议同意标记位
    private String phone;//手机号码
    private String password;//第一次输入的密码
    private String rePassWord;//第二次输入的密码
    private String identify;//验证码
    /**
     * Reused only for opening the agreement page.
     */
    private Intent mIntent;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_register;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("注册");
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from writing into mGetCodeTv after the screen is gone. It
        // is also harmless if the timer never started.
        mCountDownTimer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.iv_eyes1, R.id.get_code_tv, R.id.iv_regret,R.id.tv_selete_sex,R.id.register_img,R.id.iv_eyes2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_eyes1:
                // Compares against the shared singleton, so any other transformation, including
                // the password mask, counts as hidden and the click reveals the text. A second
                // click masks it again.
                if (mRegisterPwdValue.getTransformationMethod() != HideReturnsTransformationMethod
                        .getInstance()) {
                    //设置TextView的文本为可见的
                    mRegisterPwdValue.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                } else {
                    //设置TextView的文本为隐藏的
                    mRegisterPwdValue.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                }
                break;
            // Same toggle for the confirmation field, independent of the first one.
            case R.id.iv_eyes2:
                if (mRegisterPwd2Value.getTransformationMethod() != HideReturnsTransformationMethod
                        .getInstance()) {
                    //设置TextView的文本为可见的
                    mRegisterPwd2Value.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                } else {
                    //设置TextView的文本为隐藏的
                    mRegisterPwd2Value.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                }
                break;
            case R.id.get_code_tv://获取验证码
                // The trimmed number is kept in phone, and the request is sent only when
                // checkMobile accepts it.
                phone = mRegisterMobileValue.getText().toString().trim();
                if (StringUtils.checkMobile(mContext, phone)) {
                    getIdentifyCode(phone);
                }
                break;
            case R.id.iv_regret://用户选择
                // Each click flips flag and swaps the icon, for example 0 becomes 1 and shows
                // ic_login_remerber.
                if (flag == 0) {
                    mIvRegret.setBackgroundResource(R.mipmap.ic_login_remerber);
                    flag = 1;
                } else {
                    mIvRegret.setBackgroundResource(R.mipmap.ic_loginandregister_forget);
                    flag = 0;
                }
                break;
            case R.id.tv_selete_sex:
                mIntent = new Intent(mContext, BrowserActivity.class);
                mIntent.putExtra(AppConstants.EXTRA_TITLE, "示例注册协议");
                mIntent.putExtra(AppConstants.EXTAR_URL, "http://agreement.example/api/page/agree");
                startActivity(mIntent);
                break;
            case R.id.register_img:
                // All four inputs are re-read and trimmed at submit time, so spaces around a
                // password are dropped before both the comparison and the request.
                phone = mRegisterMobileValue.getText().toString().trim();
                password = mRegisterPwdValue.getText().toString().trim();
                rePassWord = mRegisterPwd2Value.getText().toString().trim();
                identify = mRegisterCodeValue.getText().toString().trim();
                // The checks run left to right and stop at the first failure. Both passwords must
                // pass checkPassWord before they are compared.
                if (StringUtils.checkMobile(mContext, phone) && StringUtils.checkIndetifying(mContext, identify) && StringUtils.checkPassWord(mContext, password) && StringUtils.checkPassWord(mContext, rePassWord)) {
                    // Equality is tested before the agreement flag. For example, matching
                    // passwords with flag 0 show the read-agreement prompt and nothing is sent.
                    if (password.equals(rePassWord)) {
                        if (flag == 0) {
                            ToastUtils.show(mContext, "请您阅读用户协议");
                        } else {
                            userRegiseter(phone, password, identify);
                        }

                    } else {
                        ToastUtils.show(mContext, "两次密码输入不一致");
                    }

                }
                break;
        }
    }


    /**
     * Counts down 60 s in 1 s steps, and onTick shows whole seconds by integer division, for
     * example 42500 ms left shows 42s padded with spaces. onFinish restores clickability and the
     * original label.
     */
    CountDownTimer mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mGetCodeTv.setText("     " + millisUntilFinished / 1000 + "s     ");
        }

        @Override
        public void onFinish() {
            mGetCodeTv.setClickable(true);
            mGetCodeTv.setText("获取验证码");
        }
    };

    /**
     * Runs only after the server accepts a code request. Clickability is cleared before the timer
     * starts, so the view cannot send another request while counting.
     */
    private void disableAuthCode() {
        mGetCodeTv.setClickable(false);
        mCountDownTimer.start();
    }

    /**
     * Despite the parameter name, onClick passes the mobile number here. The request is enqueued
     * asynchronously, and progress is dismissed on every path of both callbacks.
     */
    private void getIdentifyCode(String indentifyCode) {
        ProgressUtils.show(mContext);
        HttpClient.getIns().createService(UserService.class).regsend(indentifyCode).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                ProgressUtils.dismiss();
                BaseBean<String> bean = response.body();
                // A missing body is reported as a failed code request.
                if (bean == null) {
                    ToastUtils.show(mContext, "获取验证码失败");
                    return;
                }
                // Status 0 starts the countdown, and any other status shows the server's message.
                if (bean.status == 0) {//获取验证码成功
                    disableAuthCode();
                } else {
                    ToastUtils.show(mContext, bean.getMsg());
                }

            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                ProgressUtils.dismiss();
                // Network failures are only logged, and the code view stays clickable so the user
                // can try again.
                LogUtils.e("错误信息" + t.getMessage());
            }
        });
    }
    /*用户注册*/
    private void userRegiseter(String phone, String password, String vcode) {
        // The screen finishes only when the response data holds a User, after a success toast.
        ProgressUtils.show(mContext);
        HttpClient.getIns().createService(UserService.class).userRegister(phone, password, vcode).enqueue(new MyCallback<User>() {
            @Override
            public void onSucc(Response<User> response) {
                ProgressUtils.dismiss();
                User user = response.body().getData();
                if (user != null) {
                    ToastUtils.show(mContext, "注册成功");
                    finish();
                }
            }

            @Override
            public void onFail(String message) {
                // Only the progress is dismissed here, so the screen stays open with its inputs
                // intact.
                ProgressUtils.dismiss();

            }
        });

    }
}
