/*
 * Shows short toasts through one static Toast, cancelling the last one so quick calls replace each
 * other instead of queuing.
 */
package com.melretia.yida.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private static Toast sToast;

    public static void show(Context context, String text) {
        if (sToast != null) {
            sToast.cancel();
        }
        // Uses the application context so the static field never holds on to an Activity.
        sToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        sToast.show();
    }
}
