/*
 * Lists the user's chat conversations, newest first, on the 留言回复 screen. loadConversationList
 * reads every conversation from the Hyphenate chat client, keeps those that have messages and
 * sorts them by last message time. conversationList holds that result and is the same list the
 * adapter shows. refresh queues at most one MSG_REFRESH at a time, and the handler reloads the
 * list and notifies the adapter. onResume calls refresh each time the screen comes back to the
 * front.
 */
package com.melretia.yida.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Pair;
import android.widget.ListView;

import butterknife.BindView;

import com.hyphenate.EMConversationListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.melretia.yida.R;
import com.melretia.yida.adapter.LeaveMsgAdapter;
import com.melretia.yida.base.BaseActivity;
import com.melretia.yida.bean.InformationMsg;
import com.melretia.yida.bean.User;
import com.melretia.yida.utils.SPUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class LeaveMsgActivity extends BaseActivity {
    @BindView(R.id.lv_message)
    ListView mLvMessage;
    private List<InformationMsg> informationList = new ArrayList<>();
    private LeaveMsgAdapter mMsgAdapter;
    private User mUser;
    private Intent mIntent;
    private String mUid;
    //规定一个标识，用来刷新页面
    private static final int MSG_REFRESH = 2;
    protected List<EMConversation> conversations = new ArrayList<EMConversation>();

    /**
     * The adapter is given this same list object, so it must be cleared and refilled in place,
     * never replaced.
     */
    protected List<EMConversation> conversationList = new ArrayList<EMConversation>();

    /**
     * Conversation-change callbacks go through refresh, so reloading always happens on the
     * handler.
     */
    protected EMConversationListener convListener = new EMConversationListener() {
        @Override
        public void onCoversationUpdate() {
            refresh();
        }

    };

    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case MSG_REFRESH:
                    // Clearing and refilling keeps the list identity that the adapter holds.
                    conversationList.clear();
                    conversationList.addAll(loadConversationList());
                    mMsgAdapter.notifyDataSetChanged();
                    for (int i = 0; i < conversationList.size(); i++) {
                        EMConversation conversation = conversationList.get(i);
                        conversation.getUnreadMsgCount();
                    }
                    break;
            }
        }
    };

    @Override
    public int getLayoutRes() {
        return R.layout.activity_leavemsg;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("留言回复");
        getUserInfo();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    public void initView() {
        // The adapter receives conversationList while it is still empty; the fill below and the
        // onResume refresh both populate it in place.
        mMsgAdapter = new LeaveMsgAdapter(mContext, 0, conversationList, mUser);
        mLvMessage.setAdapter(mMsgAdapter);
        conversationList.addAll(loadConversationList());
    }

    private void getUserInfo() {
        mUser = SPUtils.getUser(mContext, "key_user_info", "");
        if (mUser != null) {
            mUid = mUser.getUid();
        }
    }

    public void refresh() {

        // A refresh that is already queued is not queued again, so a burst of update calls leads
        // to only one reload.
        if (!handler.hasMessages(MSG_REFRESH)) {
            handler.sendEmptyMessage(MSG_REFRESH);
        }
    }

    protected List<EMConversation> loadConversationList() {
        // get all conversations
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        // collect non-empty conversations with their last message time while holding the map's lock
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                // Conversations with no messages are left out, which also keeps getLastMessage
                // from being read on an empty conversation.
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        // The result is ordered by last message time, newest first.
        Collections.sort(sortList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(Pair<Long, EMConversation> a, Pair<Long, EMConversation> b) {
                // Comparing b to a gives descending order: last-message times 300, 100, 200 come
                // out as 300, 200, 100.
                return b.first.compareTo(a.first);
            }
        });
        // Only the conversations are returned; the timestamps were needed just for sorting.
        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        return list;
    }
}
