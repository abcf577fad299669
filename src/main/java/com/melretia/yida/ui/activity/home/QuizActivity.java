/*
 * Lets a user type a question, mark it as public or not, and send it to the server, optionally
 * addressed to one expert. onCreateActivity loads the stored user and an optional expert id from
 * the intent. It also installs listeners that keep mIsopen and mIsSubmit in step with the switch
 * and the text box. A tap on submit passes several checks and a confirmation dialog before ask
 * sends the form through Retrofit. On a success status, ask posts an EventBus message and closes
 * the screen.
 */
package com.melretia.yida.ui.activity.home;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.melretia.yida.R;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.BaseBean;
import com.melretia.yida.bean.User;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.http.HttpClient;
import com.melretia.yida.http.api.MavinService;
import com.melretia.yida.utils.DialogUtils;
import com.melretia.yida.utils.ProgressUtils;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.ToastUtils;
import com.melretia.yida.utils.UiUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能：提问界面
 */

public class QuizActivity extends BaseActivity {

    @BindView(R.id.switchView)
    SwitchCompat mSwitchView;//公开切换按钮
    @BindView(R.id.edt_input_quiz)
    EditText mEdtInputQuiz;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    private User mUser;
    /**
     * Stays null unless the launching intent carries the expert id extra. In that case ask leaves
     * the expertid parameter out.
     */
    private String mExpertid = null;//专家id，为空时不传该参数
    /**
     * Sent as isopen. It is "1" while the switch is off, which is the starting state, and "0"
     * while it is on.
     */
    private String mIsopen = "1";
    /**
     * Set only by the text watcher. It is true once the box holds at least one character and false
     * when the box is emptied.
     */
    private boolean mIsSubmit = false;//是否可提交

    @Override
    public int getLayoutRes() {
        return R.layout.activity_quiz;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar(UiUtils.getString(R.string.quiz));
        // mUser is dereferenced in the dialog callback, so it has to be non-null by the time the
        // user confirms.
        mUser = SPUtils.getUser(this, "key_user_info", "");
        if (getIntent() != null && getIntent().getStringExtra(AppConstants.EXTAR_EXPERTID) != null) {
            mExpertid = getIntent().getStringExtra(AppConstants.EXTAR_EXPERTID);
        }

        mSwitchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mIsopen = "0";
                } else {
                    mIsopen = "1";
                }
            }
        });

        // 监听输入的问题是否为空 如果为空不能提交操作
        mEdtInputQuiz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so the button style and mIsSubmit follow the current length.
                // For example, deleting the last character turns the button gray and blocks
                // submit.
                if (s.length() > 0) {
                    mBtnSubmit.setBackgroundResource(R.drawable.bg_blue_selector);
                    mIsSubmit = true;
                } else {
                    mBtnSubmit.setBackgroundColor(UiUtils.getColor(R.color.gray));
                    mIsSubmit = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    //提交
    private void submit() {
        // There are three gates in turn: mIsSubmit from the watcher, UiUtils.checkEmpty on the
        // box, and then the length. A 299-character question passes, while 300 or more shows a
        // toast and sends nothing.
        if (mIsSubmit) {
            // 当提交内容不为空时进行提交操作
            if (!UiUtils.checkEmpty(mEdtInputQuiz)) {
                // Captured as final before the dialog opens, so the request carries the text the
                // box held when submit was tapped.
                final String quizStr = mEdtInputQuiz.getText().toString();
                if (quizStr.length() >= 300) {
                    ToastUtils.show(mContext, "字数请在300字以内");
                } else {
                    DialogUtils.showDialog(this, UiUtils.getString(R.string.hint), "确认要提交问题吗？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ask(mUser.getUid(), mUser.getUcode(), mIsopen, mExpertid, quizStr);
                        }
                    });
                }
            }
        }
    }

    //提出问题接口
    private void ask(String uid, String ucode, String isopen, String expertid, String title) {
        ProgressUtils.show(this);
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("ucode", ucode);
        params.put("isopen", isopen);
        // TextUtils.isEmpty is true for both null and a zero-length string, so a missing expert id
        // is never sent.
        if (!TextUtils.isEmpty(expertid)) {
            params.put("expertid", expertid);
        }
        params.put("title", title);
        HttpClient.getIns();
        HttpClient.createService(MavinService.class).ask(params).enqueue(new Callback<BaseBean<String>>() {
            @Override
            public void onResponse(Call<BaseBean<String>> call, Response<BaseBean<String>> response) {
                ProgressUtils.dismiss();
                // Success requires both HTTP 200 and a body status of 0; only then is code 10022
                // posted and the activity finished. The server's msg is shown for any 200
                // response, whether it succeeded or not. Other HTTP codes and transport failures
                // show the generic request error instead.
                if (response.code() == 200) {
                    if (response.body().status == 0) {
                        Message msg = new Message();
                        msg.what = 10022;
                        EventBus.getDefault().post(msg);
                        finish();
                    }
                    ToastUtils.show(mContext, response.body().msg);
                } else {
                    ToastUtils.show(mContext, UiUtils.getString(R.string.requset_error));
                }
            }

            @Override
            public void onFailure(Call<BaseBean<String>> call, Throwable t) {
                // The progress indicator is dismissed in both callbacks, so a failed request does
                // not leave it on screen.
                ProgressUtils.dismiss();
                ToastUtils.show(mContext, UiUtils.getString(R.string.requset_error));
            }
        });
    }
}
