/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate): the listener told that the list of
 * conversations changed.
 */
package com.hyphenate;

public interface EMConversationListener {
    void onCoversationUpdate();
}
