/*
 * Lets a signed-in user change the account's phone number with an SMS code. onCreateActivity
 * relabels the shared replace-phone layout and reads uid and ucode from the stored user. onClick
 * validates the typed number, then either requests a code for it or sends uid, ucode, number and
 * code to the server. A successful code request starts a 60 second countdown that locks the
 * request button and shows the seconds left, and a successful change closes the screen; onDestroy
 * cancels the countdown.
 */
package com.melretia.yida.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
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
 * 修改登录手机号码
 */
public class AlterPhoneNumberActivity extends BaseActivity {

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
    @BindView(R.id.tv_explain)
    TextView mTvExplain;
    private Intent mIntent;
    private String phone;
    private String indentifyCode;
    private User user;
    private String userId;
    private String userCode;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_replacephone;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {

        // The layout is shared, so the button text, the hint and the explanatory note are set here
        // for this use.
        initToolbar("修改手机号码");
        mTvNext.setText("完成");
        mEtNumberphone.setHint("输入新的手机号");
        mTvExplain.setText("重新修改的手机号，确保手机号能够收到短信验证码，以免无法修改手机号绑定操作");

        //初始化用户信息
        user = SPUtils.getUser(mContext, "key_user_info", "");
        // If no user is stored, userId and userCode stay null and are still passed to
        // replaceOldNum.
        if (user != null) {
            userId = user.getUid();
            userCode = user.getUcode();
        }

    }

    @OnClick({R.id.tv_getidentify, R.id.tv_next})
    public void onClick(View view) {

        Log.i("test", "手机号码fsfs：" + phone);
        // Both fields are read on every click, so a code request also captures whatever code text
        // is present at the time.
        phone = mEtNumberphone.getText().toString().trim();
        indentifyCode = mEtIndentify.getText().toString().trim();
        Log.i("test", "手机号码：" + phone);

        // The number check gates both buttons: with an invalid number, neither the code request
        // nor the change runs.
        if (StringUtils.checkMobile(mContext, phone)) {
            switch (view.getId()) {
                case R.id.tv_getidentify:
                    Log.i("test", "手机号码：" + phone);
                    getIdentifOldCode(phone);
                    break;
                case R.id.tv_next:
                    // The change is sent only when the code also passes checkIndetifying.
                    if (StringUtils.checkIndetifying(mContext, indentifyCode)) {
                        replaceOldNum(userId, userCode, phone, indentifyCode);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Locks the request button before starting the countdown; onFinish unlocks it again.
     */
    private void disableAuthCode() {
        mTvGetidentify.setClickable(false);
        mCountDownTimer.start();
    }

    /**
     * Counts 60000 ms in 1000 ms steps. For example, with 45300 ms left onTick shows 45s, because
     * integer division drops the remainder.
     */
    CountDownTimer mCountDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mTvGetidentify.setText("     " + millisUntilFinished / 1000 + "s     ");
        }

        @Override
        public void onFinish() {
            mTvGetidentify.setClickable(true);
            mTvGetidentify.setText("获取验证码");
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from touching the button after the screen is gone.
        mCountDownTimer.cancel();
        super.onDestroy();
    }



    /**
     *  获取手机号验证码接口
     * @param mEtNumberphone
     */
    private void getIdentifOldCode(String mEtNumberphone) {
        Log.i("test", "手机号码：" +mEtNumberphone);
        // Requests an SMS code for the given number; the parameter shares its name with the
        // EditText field but holds the number string.
        HttpClient.getIns().createService(MyService.class)
                .indentifyNew(mEtNumberphone)
                .enqueue(new Callback<BaseBean<String>>() {
                    @Override
                    public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                        BaseBean<String> bean = response.body();
                        // An empty body ends the callback silently, with no message shown.
                        if (bean == null) {
                            return;
                        }
                        // Status 0 means the code was sent, so the countdown starts; the server's
                        // message is shown whatever the status.
                        if (bean.status == 0) {
                            Log.i("test", "验证码" + bean.getData() + bean.getMsg());
                            disableAuthCode();
                        }
                        ToastUtils.show(mContext, bean.msg);
                    }

                    // A network failure is ignored: no message appears and the button stays
                    // clickable.
                    @Override
                    public void onFailure(Call<BaseBean<String>> call, Throwable t) {

                    }
                });
    }

    /**
     * 短信验证修改手机号
     *  @param uid
     * @param ucode
     * @param phone
     * @param vcode
     */
    private void replaceOldNum(String uid, String ucode, String phone, String vcode) {
                // Sends the change. On status 0 the screen finishes; on any other status the
                // server's message is shown and the user can retry.
                HttpClient.getIns().createService(MyService.class)
                .indentifyNewTest(uid, ucode, phone, vcode)
                .enqueue(new Callback<BaseBean<String>>() {
                    @Override
                    public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                        BaseBean<String> alterPhone = response.body();
                        // An empty body and a network failure both show the same retry message.
                        if (alterPhone == null) {
                            ToastUtils.show(mContext, "修改失败，请稍后重试");
                            return;
                        }

                        if (alterPhone.getStatus() == 0) {
                            finish();
                        } else {
                            ToastUtils.show(mContext, alterPhone.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                        ToastUtils.show(mContext, "修改失败，请稍后重试");
                    }
                });
    }

}
