/*
 * Helpers that build and show AlertDialogs with fixed 确定 and 取消 labels and return the shown dialog
 * so callers can dismiss it later.
 */
package com.melretia.yida.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * 常用对话框。
 */
public class DialogUtils {

    /** 带标题的确认框：确定执行 listener，取消只关闭 */
    public static AlertDialog showDialog(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        // A null cancel listener still closes the dialog, because dialog buttons dismiss it after
        // running any listener.
        return showDialog(context, title, message, listener, null);
    }

    /** 带标题的确认框：确定执行 okListener，取消执行 cancelListener */
    public static AlertDialog showDialog(Context context, String title, String message,
                                         DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", okListener)
                .setNegativeButton("取消", cancelListener)
                .show();
    }

    /** 无标题的提示框；listener 为 null 时只有一个“确定” */
    public static AlertDialog showDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", listener);
        // With a listener the dialog gets a second button that only closes it; without one, the
        // single confirm button just closes it.
        if (listener != null) {
            builder.setNegativeButton("取消", null);
        }
        return builder.show();
    }

    /** 单选列表，which 为 items 的下标 */
    public static AlertDialog showItems(Context context, String title, String[] items, DialogInterface.OnClickListener listener) {
        // Tapping an item closes the dialog and passes the item's index as which.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, listener)
                .show();
    }
}
