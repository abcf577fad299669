/*
 * Edits the user's personal introduction and returns it to the calling screen. The current text
 * arrives as the "resume" extra and is shown, or a hint appears when the extra is missing or
 * empty. The confirm menu item trims the input and, if anything remains, posts it on the default
 * EventBus as a Message, then closes.
 */
package com.melretia.yida.ui.activity.my;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;

import com.melretia.yida.R;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改个人简介
 */
public class AmendResumeActivity extends BaseActivity {
    @BindView(R.id.et_resume)
    EditText mEtResume;
    private String sign;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_amendresume;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {

        initToolbar("修改个人简介");


        sign = getIntent().getStringExtra("resume");
        if (!TextUtils.isEmpty(sign)) {
            mEtResume.setText(sign);
        } else {
            mEtResume.setHint("请输入您的简介");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_my_confirm, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_titlebar_confirm:
                sign = mEtResume.getText().toString().trim();
                Log.i("test", sign);
                // Only emptiness is checked: non-blank text of any length is accepted, while text
                // made only of spaces trims to empty and is refused.
                if (!TextUtils.isEmpty(sign)) {
                    //修改简介信息通过EventBus方式返回给父页面
                    Message message = new Message();
                    // Receivers match what = 10045 and take the text from obj. The post happens
                    // before finish, so it is sent while this screen is still open.
                    message.what = 10045;
                    message.obj = sign;
                    EventBus.getDefault().post(message);
                    finish();
                } else {
                    ToastUtils.show(mContext, "简介内容不能为空");
                }
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
