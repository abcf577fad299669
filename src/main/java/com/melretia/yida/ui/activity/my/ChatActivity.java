/*
 * Hosts a one-to-one chat screen. The current user's avatar comes from stored preferences. The
 * other party's avatar, id, nickname and follow flag come from the launching intent. These are
 * handed to an EaseChatFragment that is added into the container. The follow flag is read again
 * when the options menu is built, to decide whether the follow item is shown.
 */
package com.melretia.yida.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.hyphenate.easeui.ui.EaseChatFragment;
import com.melretia.yida.R;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.User;
import com.melretia.yida.utils.SPUtils;

/**
 * @Describe : 聊天页
 */

public class ChatActivity extends BaseActivity {
    @BindView(R.id.container)
    FrameLayout mContainer;

    private Intent mIntent;
    private String headImg;
    private String otherHead;
    private String uid;
    private String nickName;
    private String isFollow;
    private User mUser;
    @Override
    public int getLayoutRes() {
        return R.layout.activity_chat;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        // If no user is stored, mUser is null and headImg stays null, so the fragment receives a
        // null own avatar.
        mUser = SPUtils.getUser(mContext, "key_user_info", "");
        if (mUser != null) {
            headImg = mUser.getAvator();
        }

        otherHead = getIntent().getStringExtra("avator");
        uid = getIntent().getStringExtra("uid");
        // The extra keys must match exactly what the launching screen puts, including "ninkName"
        // and "isfollow".
        nickName = getIntent().getStringExtra("ninkName");
        isFollow = getIntent().getStringExtra("isfollow");
        // With no nickname extra, string concatenation puts the text "null" into the title.
        initToolbar("与"+nickName+"对话中");
        EaseChatFragment chatFragment = new EaseChatFragment();
        chatFragment.setAvtor(headImg);
        chatFragment.setOtherAvator(otherHead);

        Bundle args = new Bundle();
        // The fragment reads the chat type and the peer id from these arguments, so they must be
        // set before the fragment is committed.
        args.putInt("chatType", 1);
        args.putString("userId", uid);
        chatFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
    }
    /**
     * 右上角菜单
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_my_follow, menu);
        MenuItem actionSetting = menu.findItem(R.id.menu_follow);
        // The follow item shows only for a non-empty flag other than "0". For example, "1" shows
        // it, while "0", "" or a missing extra hide it.
        if (!TextUtils.isEmpty(isFollow)) {
            if (isFollow.equals("0")) {
                actionSetting.setVisible(false);
            } else {
                actionSetting.setVisible(true);
            }
        }else{
            actionSetting.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

}
