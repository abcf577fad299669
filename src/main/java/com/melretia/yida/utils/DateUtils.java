/*
 * Formats timestamp strings in seconds either as calendar text or as a relative "time ago" phrase.
 * timeStamp2Date, timeStampmomth, timeStampmomth_2 and the two-argument getDateStr all simply call
 * timeStamp and behave the same.
 */
package com.melretia.yida.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化。服务器的时间都是秒级 Unix 时间戳字符串（如 "1700000000"）；
 * 空串或 null 得到空串。
 */
public class DateUtils {
    private static final String DEFAULT_FORMAT = "yyyy-MM-dd";

    /**
     * All units are in seconds; a month is taken as 30 days and a year as 365, so relative results
     * are approximate.
     */
    private static final long MINUTE = 60;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    private static final long MONTH = 30 * DAY;
    private static final long YEAR = 365 * DAY;

    /** 秒级时间戳按 format 格式化 */
    public static String timeStamp(String seconds, String format) {
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        // Seconds are multiplied by 1000 to get the milliseconds Date expects; the device's
        // default time zone applies, and non-numeric text throws NumberFormatException.
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(Long.parseLong(seconds.trim()) * 1000));
    }

    public static String timeStamp2Date(String seconds, String format) {
        return timeStamp(seconds, format);
    }

    public static String timeStampmomth(String seconds, String format) {
        return timeStamp(seconds, format);
    }

    public static String timeStampmomth_2(String seconds, String format) {
        return timeStamp(seconds, format);
    }

    public static String getDateStr(String seconds, String format) {
        return timeStamp(seconds, format);
    }

    /** 按 yyyy-MM-dd 格式化 */
    public static String getDateStr(String seconds) {
        return timeStamp(seconds, DEFAULT_FORMAT);
    }

    /** 相对现在的说法：刚刚、x分钟前、x小时前、x天前、x个月前、x年前 */
    public static String getStandardDate(String seconds) {
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        // A timestamp in the future gives a negative diff, which is below MINUTE and reads as 刚刚.
        // A 7200-second diff gives 2小时前, and 40 days (3,456,000 s) is under YEAR, giving 3,456,000
        // / 2,592,000 = 1个月前.
        long diff = System.currentTimeMillis() / 1000 - Long.parseLong(seconds.trim());
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < MONTH) {
            return diff / DAY + "天前";
        } else if (diff < YEAR) {
            return diff / MONTH + "个月前";
        }
        return diff / YEAR + "年前";
    }
}
