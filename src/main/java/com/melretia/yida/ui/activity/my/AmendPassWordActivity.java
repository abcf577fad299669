/*
 * Changes the signed-in user's password on the server. onCreateActivity reads uid and ucode from
 * the stored user. When the confirm menu item is tapped, the three fields are read and
 * confirmPassword validates them; only then does alterPassWord send uid, ucode, the old password
 * and the new one. The server's reply either closes the screen and posts the new password on
 * EventBus, or shows a message.
 */
package com.melretia.yida.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;

import com.melretia.yida.R;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.User;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.api.MyService;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.StringUtils;
import com.melretia.yida.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AmendPassWordActivity extends BaseActivity {

    @BindView(R.id.et_oldpassword)
    EditText mEtOldpassword;
    @BindView(R.id.et_newpassword)
    EditText mEtNewpassword;
    @BindView(R.id.et_confirmpassword)
    EditText mEtConfirmpassword;
    /**
     * Context field set to this activity in onCreateActivity, used for the checks and toasts in
     * this class.
     */
    private Context mContext;
    private Intent intent;
    private String oldPassWord;
    private String newPassWord;
    private String confirmPassWord;
    private User user;
    private String userId;
    private String userCode;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_amendpassword;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("修改密码");

        mContext = this;

        //初始化用户信息
        user = SPUtils.getUser(mContext, "key_user_info", "");
        // Without a stored user, userId and userCode remain null and are sent as they are.
        if (user != null) {
            userId = user.getUid();
            userCode = user.getUcode();
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_my_confirm, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //修改密码需向后台发请求
        switch (item.getItemId()) {
            case R.id.menu_titlebar_confirm:
                oldPassWord = mEtOldpassword.getText().toString().trim();
                newPassWord = mEtNewpassword.getText().toString().trim();
                confirmPassWord = mEtConfirmpassword.getText().toString().trim();
                // The confirmed value is sent as the new password; confirmPassword has already
                // shown that it equals the new one.
                if (confirmPassword()) {
                    alterPassWord(userId, userCode, oldPassWord, confirmPassWord);
                }
                break;

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * 确认密码输入是否正确
     */
    private boolean confirmPassword() {
        // Each of the three entries must pass checkPassWord first. If any fails, the method
        // returns false without running the two comparisons below.
        if (StringUtils.checkPassWord(mContext, oldPassWord) &&
                StringUtils.checkPassWord(mContext, newPassWord) &&
                StringUtils.checkPassWord(mContext, confirmPassWord)) {

            // Order matters: the same-as-old case is reported before a mismatch. So if the new
            // password equals the old one and the confirmation differs, only the same-password
            // message appears.
            if (oldPassWord.equals(newPassWord)) {
                ToastUtils.show(mContext, "新密码和旧密码相同");
            } else if (!newPassWord.equals(confirmPassWord)) {
                ToastUtils.show(mContext, "两次密码输入不一致");
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 修改密码
     *  @param uid
     * @param ucode
     * @param oldpwd
     * @param newpwd
     */
    private void alterPassWord(String uid, String ucode, String oldpwd, String newpwd) {
        HttpClient.getIns().createService(MyService.class)
                .alterPassWord(uid, ucode, oldpwd, newpwd)
                .enqueue(new Callback<BaseBean<String>>() {
                    @Override
                    public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                        BaseBean<String> alterPassWord = response.body();
                        // An empty body is treated as a failure, and the screen stays open.
                        if (alterPassWord == null) {
                            ToastUtils.show(mContext, "修改密码失败");
                            return;
                        }
                        // On status 0 the screen finishes and then posts what = 10049 with the new
                        // password as obj; other statuses show the server's message.
                        if (alterPassWord.getStatus() == 0) {
                            finish();
                            //修改密码是通过eventbus方式将信息传回到父页面
                            Message message = new Message();
                            message.what = 10049;
                            // confirmPassWord still holds the value that was sent, since it is
                            // only reassigned on the next confirm tap.
                            message.obj = confirmPassWord;
                            EventBus.getDefault().post(message);
                        } else {
                            ToastUtils.show(mContext, alterPassWord.getMsg());
                        }

                    }

                    // A network failure leaves the screen open and shows a message.
                    @Override
                    public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                        ToastUtils.show(mContext, "修改密码失败");
                    }
                });

    }
}
