/*
 * Keeps at most one progress dialog in a static field. Each show() first dismisses the one already
 * tracked, and dismiss() always clears the field.
 */
package com.melretia.yida.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 请求中的等待框，同一时间只有一个。
 */
public class ProgressUtils {
    private static ProgressDialog sDialog;

    public static void show(Context context) {
        show(context, "加载中...");
    }

    public static void show(Context context, String message) {
        // Closes any earlier dialog first, so two overlapping calls never leave an orphaned dialog
        // on screen.
        dismiss();
        sDialog = new ProgressDialog(context);
        sDialog.setMessage(message);
        sDialog.setCanceledOnTouchOutside(false);
        sDialog.show();
    }

    public static void dismiss() {
        if (sDialog != null && sDialog.isShowing()) {
            try {
                sDialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // 所在界面已关闭
            }
        }
        // Cleared even when the dialog was not showing, so a later dismiss() call does nothing.
        sDialog = null;
    }
}
