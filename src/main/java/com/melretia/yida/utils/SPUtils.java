/*
 * Wraps one private SharedPreferences file. The runtime type of the value (or of the default)
 * picks which typed put or get is used. User objects are stored under a key as Gson JSON text, and
 * an absent or empty entry reads back as null. Writes use apply(), so they reach memory at once
 * and disk in the background.
 */
package com.melretia.yida.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.melretia.yida.bean.User;

/**
 * SharedPreferences 存取；值的类型由默认值决定，用户以 JSON 存放。
 */
public class SPUtils {
    private static final String FILE_NAME = "yida_config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Any type not listed falls back to String.valueOf, so a Double 1.5 is stored as "1.5" and a
     * null value as "null".
     */
    public static void setSP(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /**
     * The default's type must match the type stored under the key: SharedPreferences throws
     * ClassCastException when, for example, an int is read with a Boolean default.
     */
    public static Object getSP(Context context, String key, Object defValue) {
        SharedPreferences sp = sp(context);
        if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        }
        // A null default reaches here and returns null for a missing key. A default of any other
        // unlisted type fails this cast.
        return sp.getString(key, (String) defValue);
    }

    public static void removeSP(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    public static void setUser(Context context, String key, User user) {
        // Stored through setSP's String branch, so getUser must read it with getString.
        setSP(context, key, new Gson().toJson(user));
    }

    /**
     * @return 存储的用户，没有时为 null
     */
    public static User getUser(Context context, String key, String defValue) {
        String json = sp(context).getString(key, defValue);
        // An empty string, which callers pass as the default, is treated like a missing entry.
        if (json == null || json.isEmpty()) {
            return null;
        }
        return new Gson().fromJson(json, User.class);
    }
}
