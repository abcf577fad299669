/*
 * Stand-in for the Hyphenate chat SDK's group (com.hyphenate.chat.EMGroup). The in-memory chat
 * service has no groups, so none is ever handed out.
 */
package com.hyphenate.chat;

public class EMGroup {
    private final String mGroupName;

    EMGroup(String groupName) {
        mGroupName = groupName;
    }

    public String getGroupName() {
        return mGroupName;
    }
}
