/*
 * Checks strings against two regular expressions. A null input always returns false.
 */
package com.melretia.yida.utils;

import java.util.regex.Pattern;

/**
 * 格式校验。
 */
public class RegexUtils {
    /**
     * Needs at least one dot in the domain part: "a.b+c@x-y.com" matches, "a@localhost" does not.
     */
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /** 居民身份证号：15 位数字，或 17 位数字加一位数字/X */
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[0-9Xx])$");

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    /**
     * Checks the format only: 17 digits followed by lowercase x passes, 16 digits fails.
     */
    public static boolean isIdCard(String text) {
        return text != null && ID_CARD.matcher(text).matches();
    }
}
