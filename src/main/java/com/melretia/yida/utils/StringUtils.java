/*
 * Validates login and sign-up inputs. Each check shows a toast with the first reason that fails
 * and returns false, or returns true when every check passes.
 */
package com.melretia.yida.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * 输入校验：不合格时提示原因并返回 false。
 */
public class StringUtils {

    public static boolean checkMobile(Context context, String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show(context, "请输入手机号");
            return false;
        }
        // Exactly 11 digits: a leading 1, a second digit from 3 to 9, then nine more digits. A
        // second digit of 2 is rejected.
        if (!mobile.matches("^1[3-9]\\d{9}$")) {
            ToastUtils.show(context, "请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * Checks only that the code is non-empty, with no length or digit rule.
     */
    public static boolean checkIndetifying(Context context, String code) {
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(context, "请输入验证码");
            return false;
        }
        return true;
    }

    public static boolean checkPassWord(Context context, String password) {
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(context, "请输入密码");
            return false;
        }
        // The bounds are inclusive: 5 characters fails, 6 and 16 pass, 17 fails.
        if (password.length() < 6 || password.length() > 16) {
            ToastUtils.show(context, "密码长度为6-16位");
            return false;
        }
        return true;
    }
}
