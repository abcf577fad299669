/*
 * Login screen: it restores saved credentials on start when the remember flag is set, handles the
 * clicks on its bound views, and sends the phone and password to the login service. A successful
 * reply stores the returned user and the remember settings through SPUtils. It then signs the user
 * into the chat client, posts an event, registers the user id with analytics and push, and closes
 * the screen. The rempwd field is the shared state: onCreateActivity loads it, the remember icon
 * toggles it, and only a successful login writes it back.
 */
package com.melretia.yida.ui.activity.loginandregister;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.melretia.yida.R;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.User;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.MyCallback;
import com.melretia.yida.http.api.UserService;
import com.melretia.yida.utils.ProgressUtils;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class LoginActivity extends BaseActivity {


    @BindView(R.id.login_user_mobile)
    EditText mLoginUserMobile;
    @BindView(R.id.login_user_pwd)
    EditText mLoginUserPwd;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.iv_eyes)
    ImageView mIvEyes;
    @BindView(R.id.iv_remberpassword)
    ImageView mIvRemberPassWord;
    @BindView(R.id.remember_cb)
    TextView mRememberCb;
    @BindView(R.id.ll_forgetpassword)
    RelativeLayout mLlForgetpassword;
    @BindView(R.id.login_img)
    TextView mLoginImg;
    @BindView(R.id.forget_pwd)
    TextView mForgetPwd;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    /**
     * Reused for whichever screen the latest forget-password or register click opens.
     */
    private Intent mIntent;

    //是否是登录
    private String isLoginState = "0";
    /**
     * Current remember-password choice; toggling it and leaving without a successful login changes
     * nothing stored.
     */
    private boolean rempwd = false;
    public static final String REMBER_STATE = "rember_state";//是否记住密码。
    public static final String REMBER_PHONE = "rember_phone";//记住手机号
    public static final String REMBER_PASSWORD = "rember_password";//记住密码。
    /**
     * Hold the credentials last loaded or typed; a login click overwrites them with trimmed input
     * before validation.
     */
    private String phone;
    private String password;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("登录").setNavigationIcon(R.mipmap.ic_loginandregister_quxiao);
        // Read under the same key onSucc writes, so the flag reflects the choice made at the last
        // successful login.
        rempwd = (boolean) SPUtils.getSP(mContext, "user_isremberpwd", false);//第二个参数为默认值
        //说明有密码，已经记住密码了
        if (rempwd) {
            // Saved account and password are applied only when the flag is set; after a login with
            // the flag off they may still be stored but are ignored here.
            phone = (String) SPUtils.getSP(mContext, "user_account", "");
            password = (String) SPUtils.getSP(mContext, "user_password", "");
            mIvRemberPassWord.setBackgroundResource(R.mipmap.ic_login_remerber);
            mLoginUserMobile.setText(phone);
            mLoginUserPwd.setText(password);
        } else {
            mIvRemberPassWord.setBackgroundResource(R.mipmap.ic_loginandregister_forget);
            mLoginUserMobile.setText("");
            mLoginUserPwd.setText("");
        }
    }

    /**
     * One handler for every clickable view wired by the view binder; ll_forgetpassword is routed
     * here but matches no case, so its clicks have no effect.
     */
    @OnClick({R.id.iv_delete, R.id.iv_eyes, R.id.iv_remberpassword, R.id.ll_forgetpassword, R.id.login_img, R.id.forget_pwd, R.id.tv_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                mLoginUserPwd.setText("");
                break;
            case R.id.iv_eyes:
                // Compares against the shared singleton: any other transformation, including the
                // masked one, switches to visible text, and the next click restores masking, with
                // the eye icon changing each time.
                if (mLoginUserPwd.getTransformationMethod() != HideReturnsTransformationMethod.getInstance()) {
                    mLoginUserPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mIvEyes.setBackgroundResource(R.mipmap.ic_loginadregister_eyes);
                } else {
                    mLoginUserPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mIvEyes.setBackgroundResource(R.mipmap.ic_register_eyes);
                }
                break;
            case R.id.iv_remberpassword:
                // Only flips the flag and its icon; nothing is persisted until a login succeeds.
                if (rempwd) {
                    mIvRemberPassWord.setBackgroundResource(R.mipmap.ic_loginandregister_forget);
                    rempwd = false;
                } else {
                    rempwd = true;
                    mIvRemberPassWord.setBackgroundResource(R.mipmap.ic_login_remerber);
                }
                break;
            case R.id.login_img:
                // Both values are trimmed, so leading or trailing spaces in a password are dropped
                // before validation and sending.
                phone = mLoginUserMobile.getText().toString().trim();
                password = mLoginUserPwd.getText().toString().trim();

                //校验手机号和密码
                if (StringUtils.checkMobile(mContext, phone) && StringUtils.checkPassWord(mContext, password)) {
                    // Reached only when both StringUtils checks pass; otherwise no request is
                    // sent.
                    userLogin(phone, password);
                }
                break;
            case R.id.forget_pwd:
                mIntent = new Intent(mContext, ForgetPassWordActivity.class);
                startActivity(mIntent);
                break;
            case R.id.tv_register:
                mIntent = new Intent(mContext, RegisterActivity.class);
                startActivity(mIntent);
                break;

        }
    }


    /**
     * 登录接口
     */

    private void userLogin(final String phone, final String password) {
        // The progress indicator shown here is dismissed in both onSucc and onFail.
        ProgressUtils.show(mContext);
        // The request is enqueued asynchronously and its outcome arrives through the overridden
        // onSucc or onFail.
        HttpClient.getIns().createService(UserService.class).userLogin(phone, password).enqueue(new MyCallback<User>() {

            @Override
            public void onSucc(Response<User> response) {
                ProgressUtils.dismiss();
//              成功拿取用户信息
                User user = response.body().getData();
                // The user is stored under key_user_info whatever the remember choice is.
                SPUtils.setUser(mContext, "key_user_info", user);
//                为了便于读取，通过SP存储用户名和密码。需要考虑密码是否记住。
                SPUtils.setSP(mContext, "user_isremberpwd", rempwd);
                if (rempwd) {
                    SPUtils.setSP(mContext, "user_account", phone);
                    SPUtils.setSP(mContext, "user_password", password);
                }
                // The chat login uses the returned uid and chat password rather than the typed
                // phone and password; it completes later and does not hold up the steps below.
                huanxinLogin(user.getUid(), user.getChatpwd());

                // A new Message with what set to 10021 is posted on the default EventBus for any
                // subscriber to Message events.
                Message msg = new Message();
                msg.what = 10021;
                EventBus.getDefault().post(msg);

                MobclickAgent.onProfileSignIn(user.getUid());//友盟登录统计
                // The push alias is the same uid given to analytics and chat; null means no result
                // callback.
                JPushInterface.setAlias(LoginActivity.this, user.getUid(), null);
                // Finishing only on success keeps the form open for another try when the request
                // fails.
                finish();
            }

            @Override
            public void onFail(String message) {
                // Failure only hides the progress indicator; the typed values and rempwd stay
                // unchanged.
                ProgressUtils.dismiss();
            }

        });
    }

    /**
     * 登录环信
     *
     * @param userName
     * @param password
     */
    private void huanxinLogin(String userName, String password) {
        // The callback fires after this method returns, possibly after the screen has finished; on
        // success all groups and conversations are loaded into memory before logging.
        EMClient.getInstance().login(userName, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                //加载所有群组到内存
                EMClient.getInstance().groupManager().loadAllGroups();
                //加载所有会话到内存
                EMClient.getInstance().chatManager().loadAllConversations();
                Log.i("test", "登录聊天服务器成功！");
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                // A chat login failure is only logged, ignoring code and message, and the app
                // login has already completed by then.
                Log.i("main", "登录聊天服务器失败！");
            }
        });
    }

}
