/*
 * Stand-in for the Hyphenate chat SDK's conversation (com.hyphenate.chat.EMConversation): the
 * messages between the signed-in user and one other user, read from the in-memory chat service.
 */
package com.hyphenate.chat;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    private final EMChatManager mManager;
    private final String mOwner;
    private final String mUserName;

    EMConversation(EMChatManager manager, String owner, String userName) {
        mManager = manager;
        mOwner = owner;
        mUserName = userName;
    }

    /** The other user. */
    public String getUserName() {
        return mUserName;
    }

    /** Oldest first. */
    public List<EMMessage> getAllMessages() {
        List<EMMessage> list = new ArrayList<>();
        for (EMMessage message : mManager.messages()) {
            String from = message.getFrom();
            String to = message.getTo();
            if ((TextUtils.equals(from, mOwner) && TextUtils.equals(to, mUserName))
                    || (TextUtils.equals(from, mUserName) && TextUtils.equals(to, mOwner))) {
                list.add(message);
            }
        }
        return list;
    }

    public int getAllMsgCount() {
        return getAllMessages().size();
    }

    public EMMessage getLastMessage() {
        List<EMMessage> list = getAllMessages();
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** Messages the other user sent that the signed-in user has not yet seen. */
    public int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : getAllMessages()) {
            if (message.unread && TextUtils.equals(message.getTo(), mOwner)) {
                count++;
            }
        }
        return count;
    }

    public void markAllMessagesAsRead() {
        for (EMMessage message : getAllMessages()) {
            if (TextUtils.equals(message.getTo(), mOwner)) {
                message.unread = false;
            }
        }
    }
}
