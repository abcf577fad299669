/*
 * Stand-in for the Hyphenate chat SDK's chat manager: conversations held in memory.
 */
package com.hyphenate.chat;

public class EMChatManager {

    /** Conversations are always in memory here: nothing to load. */
    public void loadAllConversations() {
    }
}
