/*
 * Handles runtime permissions with a single pending request kept in static fields. The
 * four-argument method checks each permission, calls back at once if all are granted, and
 * otherwise stores the request code and listener and asks the system only for the missing ones.
 * The Activity must forward its own onRequestPermissionsResult to the three-argument overload,
 * which matches the stored code, clears the pending state and reports granted only when every
 * result is granted. A new request made before the previous result arrives replaces the stored
 * listener. showTipsDialog offers to open the app's system settings page.
 */
package com.melretia.yida.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：已全部授予时立即回调，否则向系统申请，结果由 Activity 的
 * onRequestPermissionsResult 转交回来再回调。
 */
public class MPermissionUtils {
    /**
     * -1 means no request is pending; since these fields are static, only one request can be
     * pending at a time.
     */
    private static int sRequestCode = -1;
    private static OnPermissionListener sListener;

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    /** 申请权限；context 须为 Activity */
    public static void onRequestPermissionsResult(Context context, int requestCode, String[] permissions, OnPermissionListener listener) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // Only permissions not yet granted are requested, e.g. asking for camera and storage
            // while camera is already granted sends only storage.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        // Stored before the system request because the answer arrives later through the Activity
        // callback.
        sRequestCode = requestCode;
        sListener = listener;
        // context must be an Activity, since any other context fails this cast.
        ActivityCompat.requestPermissions((Activity) context, denied.toArray(new String[denied.size()]), requestCode);
    }

    /** 在 Activity.onRequestPermissionsResult 中调用 */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are ignored, so an Activity can forward every result
        // here.
        if (requestCode != sRequestCode || sListener == null) {
            return;
        }
        OnPermissionListener listener = sListener;
        // Cleared before the listener runs, so a listener that starts a new request keeps that new
        // request's state.
        sListener = null;
        sRequestCode = -1;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                // A single denial makes the whole request count as denied.
                listener.onPermissionDenied();
                return;
            }
        }
        // An empty result array means the request was interrupted, and it is reported as denied.
        if (grantResults.length > 0) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied();
        }
    }

    /** 权限被拒后的提示，可去应用设置页开启 */
    public static void showTipsDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle("提示信息")
                .setMessage("当前应用缺少必要权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's details page in system settings, where permissions can
                        // be granted by hand.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        context.startActivity(intent);
                    }
                })
                .show();
    }
}
