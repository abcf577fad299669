/*
 * Stand-in for the EaseUI kit of the Hyphenate chat SDK (com.hyphenate.easeui): user lookup. The
 * in-memory chat service keeps no profiles; a user is known by their user name alone.
 */
package com.hyphenate.easeui.utils;

public class EaseUserUtils {

    public static String getUserInfo(String username) {
        return username;
    }
}
