/*
 * Stand-in for the Hyphenate chat SDK's chat manager: the messages of every user held in memory in
 * this process. A user's conversations are the messages they sent or received, grouped by the other
 * user; what one user sends, the other sees (unread) after signing in.
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {
    private final List<EMMessage> mMessages = new ArrayList<>();

    /** Conversations are always in memory here: nothing to load. */
    public void loadAllConversations() {
    }

    synchronized List<EMMessage> messages() {
        return new ArrayList<>(mMessages);
    }

    public synchronized void sendMessage(EMMessage message) {
        mMessages.add(message);
    }

    /** The signed-in user's conversation with userName (empty until a message is sent). */
    public EMConversation getConversation(String userName) {
        return new EMConversation(this, EMClient.getInstance().getCurrentUser(), userName);
    }

    /** The signed-in user's conversations keyed by the other user, most recent first. */
    public Map<String, EMConversation> getAllConversations() {
        String me = EMClient.getInstance().getCurrentUser();
        Map<String, EMConversation> conversations = new LinkedHashMap<>();
        if (me == null) {
            return conversations;
        }
        List<EMMessage> list = messages();
        for (int i = list.size() - 1; i >= 0; i--) {
            EMMessage message = list.get(i);
            String other = me.equals(message.getFrom()) ? message.getTo()
                    : me.equals(message.getTo()) ? message.getFrom() : null;
            if (other != null && !conversations.containsKey(other)) {
                conversations.put(other, new EMConversation(this, me, other));
            }
        }
        return conversations;
    }

    public int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }
}
