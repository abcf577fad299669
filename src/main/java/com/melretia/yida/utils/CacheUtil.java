/*
 * Measures and empties the app's internal and external cache directories by walking them
 * recursively. getCacheSize adds up both trees, formats the total in B, KB or MB, and stores in
 * the static isCache whether anything was found; cleanCache deletes everything inside both roots
 * but keeps the roots.
 */
package com.melretia.yida.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存（内部与外部 cache 目录，含图片缓存）的大小与清理。
 */
public class CacheUtil {
    /** 最近一次 getCacheSize 时是否有缓存 */
    public static boolean isCache;

    /** 缓存大小，如 "0B"、"12.5KB"、"3.20MB"；同时刷新 isCache */
    public static String getCacheSize(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable, and sizeOf
        // counts null as 0.
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        isCache = size > 0;
        // Steps are 1024 apart: 1536 bytes gives "1.5KB", and 3,355,443 bytes gives "3.20MB";
        // Locale.US keeps a dot as the decimal separator.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB", size / 1024.0);
        }
        return String.format(Locale.US, "%.2fMB", size / 1024.0 / 1024.0);
    }

    /** 删除缓存目录下的全部内容，全部删掉时返回 true */
    public static boolean cleanCache(Context context) {
        boolean internal = deleteContents(context.getCacheDir());
        boolean external = deleteContents(context.getExternalCacheDir());
        // Both directories are cleaned before the results are combined, so a failure in the first
        // does not skip the second.
        return internal && external;
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable directory, which is then counted as 0 bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static boolean deleteContents(File dir) {
        if (dir == null || !dir.exists()) {
            // A missing directory counts as already clean.
            return true;
        }
        boolean ok = true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Directory contents go first because File.delete removes only empty directories.
                if (child.isDirectory()) {
                    ok &= deleteContents(child);
                }
                // &= keeps the loop running after a failure, so every entry is attempted and one
                // failure makes the result false.
                ok &= child.delete();
            }
        }
        return ok;
    }
}
