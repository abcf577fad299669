/*
 * Reads screen width and status bar height from the Context's resources.
 */
package com.melretia.yida.utils;

import android.content.Context;

/**
 * 屏幕与窗口尺寸。
 */
public class WindowUtils {

    /** 屏幕宽度（px） */
    public static int getScreenWidth(Context context) {
        // Width in the current orientation, so it changes when the device rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** 状态栏高度（px），取系统的 status_bar_height，没有时为 0 */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the resource is not found, which leads to the 0 fallback
        // below.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
