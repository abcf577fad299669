/*
 * Stand-in for the EaseUI kit of the Hyphenate chat SDK (com.hyphenate.easeui): the one-line
 * summary of a message shown in the conversation list.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;

import com.hyphenate.chat.EMMessage;

public class EaseCommonUtils {

    /** Messages of the in-memory chat service are all text: the summary is the text. */
    public static String getMessageDigest(EMMessage message, Context context) {
        return message.getText();
    }
}
