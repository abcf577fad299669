/*
 * Stand-in for the EaseUI kit of the Hyphenate chat SDK (com.hyphenate.easeui): the chat screen
 * with one other user (argument "userId"), over the in-memory chat service. A list of the messages,
 * the signed-in user's on the right and the other user's on the left, each beside its sender's
 * avatar, and a box with a send button below. Opening the screen marks the other user's messages
 * read. Views are built in code.
 */
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.ImageLoad;
import com.hyphenate.easeui.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class EaseChatFragment extends Fragment {
    private String mAvatar;
    private String mOtherAvatar;
    private String mToChatUsername;
    private EMConversation mConversation;
    private final List<EMMessage> mMessages = new ArrayList<>();
    private BaseAdapter mAdapter;
    private EditText mInput;

    /** Avatar of the signed-in user. */
    public void setAvtor(String avatar) {
        mAvatar = avatar;
    }

    /** Avatar of the other user. */
    public void setOtherAvator(String avatar) {
        mOtherAvatar = avatar;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        mToChatUsername = getArguments().getString("userId");
        mConversation = EMClient.getInstance().chatManager().getConversation(mToChatUsername);
        int pad = dp(8);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#F0F0F0"));
        ListView list = new ListView(context);
        list.setDivider(null);
        list.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        mAdapter = new MessageAdapter();
        list.setAdapter(mAdapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.WHITE);
        bar.setPadding(pad, pad, pad, pad);
        mInput = new EditText(context);
        mInput.setHint("请输入消息");
        bar.addView(mInput, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        bar.addView(send);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * The list is reloaded only here, from onResume and after a send. No message listener is
     * registered, so messages that arrive while the screen is open stay hidden until the next
     * resume or send, unlike EaseUI's EaseChatFragment, which listens for incoming messages and
     * refreshes at once.
     */
    private void refresh() {
        mConversation.markAllMessagesAsRead();
        mMessages.clear();
        mMessages.addAll(mConversation.getAllMessages());
        mAdapter.notifyDataSetChanged();
    }

    private void send() {
        String text = mInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (EMClient.getInstance().getCurrentUser() == null) {
            Toast.makeText(getActivity(), "未登录聊天服务器", Toast.LENGTH_SHORT).show();
            return;
        }
        // This stub can send only text typed in the box, whereas EaseUI's chat screen also offers
        // pictures, voice and other items from its extend menu.
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(text, mToChatUsername));
        mInput.setText("");
        refresh();
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mMessages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return mMessages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            EMMessage message = getItem(position);
            boolean mine = !TextUtils.equals(message.getFrom(), mToChatUsername);
            int pad = dp(8);

            LinearLayout row = new LinearLayout(context);
            row.setGravity(mine ? Gravity.END | Gravity.TOP : Gravity.START | Gravity.TOP);
            row.setPadding(pad, pad, pad, pad);
            CircleImageView avatar = new CircleImageView(context, null);
            ImageLoad.getIns(context).load(mine ? mAvatar : mOtherAvatar, avatar);
            TextView text = new TextView(context);
            text.setText(message.getText());
            text.setTextColor(Color.parseColor("#333333"));
            text.setBackgroundColor(Color.parseColor(mine ? "#C8E6C9" : "#FFFFFF"));
            text.setPadding(pad, pad, pad, pad);
            text.setMaxWidth(getResources().getDisplayMetrics().widthPixels * 2 / 3);
            LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(dp(40), dp(40));
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textParams.leftMargin = pad;
            textParams.rightMargin = pad;
            if (mine) {
                row.addView(text, textParams);
                row.addView(avatar, avatarParams);
            } else {
                row.addView(avatar, avatarParams);
                row.addView(text, textParams);
            }
            return row;
        }
    }
}
