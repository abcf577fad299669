package com.melretia.yida.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.melretia.yida.R;

/**
 * 界面相关的工具：应用 Context 与资源读取。
 */
public class UiUtils {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    public static String getString(int resId) {
        return sContext.getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(sContext, resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(sContext, resId);
    }

    /** 状态栏与标题栏同色 */
    public static void setStatusBar(Activity activity) {
        activity.getWindow().setStatusBarColor(getColor(R.color.colorPrimaryDark));
    }
}
