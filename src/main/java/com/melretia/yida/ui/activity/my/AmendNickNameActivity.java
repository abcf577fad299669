/*
 * Edits the user's nickname and hands it back to the calling screen. The current nickname arrives
 * as the "nickname" extra and fills the field, or a hint is shown when the extra is missing or
 * empty. The confirm menu item trims the input and, if it passes the length check, posts it on the
 * default EventBus as a Message before closing.
 */
package com.melretia.yida.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;

import com.melretia.yida.R;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改昵称
 */
public class AmendNickNameActivity extends BaseActivity {
    @BindView(R.id.tv_nickname)
    EditText mTvNickname;
    private String nickName;
    private Intent mIntent;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_amendnickname;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {

        initToolbar("修改昵称");

        nickName = getIntent().getStringExtra("nickname");
        if (!TextUtils.isEmpty(nickName)) {
            mTvNickname.setText(nickName);
        } else {
            mTvNickname.setHint("以英或汉字开头，4-16字符，不可使用特殊字符");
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
                nickName = mTvNickname.getText().toString().trim();
                // Accepts any trimmed text of 1 to 16 characters. For example, a 17-character name
                // goes to the error toast and the screen stays open.
                if (!TextUtils.isEmpty(nickName) && nickName.length() <= 16) {
                    //修改昵称信息通过EventBus方式返回给父页面
                    Message message = new Message();
                    // Receivers pick this event out by what = 10044 and read the nickname from
                    // obj.
                    message.what = 10044;
                    message.obj = nickName;
                    EventBus.getDefault().post(message);
                    finish();
                } else {
                    ToastUtils.show(mContext, "非法字符");
                }
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
