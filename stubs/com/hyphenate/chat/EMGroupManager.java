/*
 * Stand-in for the Hyphenate chat SDK's group manager. The app uses no groups of its own.
 */
package com.hyphenate.chat;

public class EMGroupManager {

    /** Loading groups is a no-op: the in-memory chat service has none. */
    public void loadAllGroups() {
    }

    /** There are no groups, so no id names one. */
    public EMGroup getGroup(String groupId) {
        return null;
    }
}
