/*
 * Treats a stored user as the sign of being logged in, and opens the login screen when there is
 * none.
 */
package com.melretia.yida.utils;

import android.content.Context;
import android.content.Intent;

import com.melretia.yida.ui.activity.loginandregister.LoginActivity;

public class UserUtils {

    /**
     * @return 已登录时 true；未登录时打开登录页并返回 false
     */
    public static boolean checkLogin(Context context) {
        // The empty default makes a missing key read as null through getUser, the same as an empty
        // stored value.
        if (SPUtils.getUser(context, "key_user_info", "") != null) {
            return true;
        }
        context.startActivity(new Intent(context, LoginActivity.class));
        return false;
    }
}
