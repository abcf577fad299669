/*
 * Stand-in for the Hyphenate chat SDK's message (com.hyphenate.chat.EMMessage): a text message from
 * one user to another, with its time and whether its receiver has read it.
 */
package com.hyphenate.chat;

public class EMMessage {
    private final String mFrom;
    private final String mTo;
    private final String mText;
    private final long mMsgTime;
    boolean unread = true;

    EMMessage(String from, String to, String text, long msgTime) {
        mFrom = from;
        mTo = to;
        mText = text;
        mMsgTime = msgTime;
    }

    /** A text message from the signed-in user to toChatUsername; send it with the chat manager. */
    public static EMMessage createTxtSendMessage(String content, String toChatUsername) {
        return new EMMessage(EMClient.getInstance().getCurrentUser(), toChatUsername, content,
                System.currentTimeMillis());
    }

    public String getFrom() {
        return mFrom;
    }

    public String getTo() {
        return mTo;
    }

    public String getText() {
        return mText;
    }

    /** Milliseconds since the epoch. */
    public long getMsgTime() {
        return mMsgTime;
    }
}
