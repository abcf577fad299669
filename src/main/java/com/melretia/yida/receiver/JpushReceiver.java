/*
 * Handles broadcasts from the JPush push service by switching on the intent action. Registration
 * IDs, custom messages, received notifications, rich-push callbacks and connection changes are
 * only logged. An opened notification is reported back to JPush and then launches MainActivity
 * carrying the push extras. Any other action falls through to a final log line.
 */
package com.melretia.yida.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.melretia.yida.MainActivity;
import com.melretia.yida.utils.LogUtils;

/**
 * Jpush接受Receiver
 */
public class JpushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Extras are read up front for the branches below; the connection-change branch reads its
        // flag straight from the intent instead.
        Bundle bundle = intent.getExtras();

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            LogUtils.d(TAG, "[JPush] regId: " + regId);

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            LogUtils.d(TAG, "[JPush] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            LogUtils.d(TAG, "[JPush] 接收到推送下来的通知");
            String notification_title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
            String notification_content = bundle.getString(JPushInterface.EXTRA_ALERT);
            String extends_str = bundle.getString(JPushInterface.EXTRA_EXTRA);
            // getInt returns 0 when the notification ID extra is absent.
            int notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            String contentType = bundle.getString(JPushInterface.EXTRA_CONTENT_TYPE);
            String htmlPath = bundle.getString(JPushInterface.EXTRA_RICHPUSH_HTML_PATH);
            LogUtils.d(TAG, "[JPush] 接收到推送下来的通知标题: " + notification_title);
            LogUtils.d(TAG, "[JPush] 接收到推送下来的通知内容: " + extends_str);
            LogUtils.d(TAG, "[JPush] 接收到推送下来的附加字段（Json字符串）: " + notification_content);
            LogUtils.d(TAG, "[JPush] 接收到推送下来的通知的ID: " + notificationId);
            LogUtils.d(TAG, "[JPush] 接收到推送下来的通知的内容类型: " + contentType);
            LogUtils.d(TAG, "[JPush] 接收到推送下载的HTML的文件路径,用于展现WebView: " + htmlPath);

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            LogUtils.d(TAG, "[JPush] 用户点击打开了通知");
            //打开自定义的Activity
            JPushInterface.reportNotificationOpened(context, bundle.getString(JPushInterface.EXTRA_MSG_ID));

            // The whole push bundle is copied onto the launch intent so MainActivity can read the
            // same extras the notification carried.
            Intent mainIntent = new Intent(context, MainActivity.class);
            mainIntent.putExtras(bundle);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // A receiver's context is not an Activity, so starting one needs
            // FLAG_ACTIVITY_NEW_TASK. setFlags replaces rather than adds, so this call's
            // combination is the set in effect. CLEAR_TOP brings an existing MainActivity to the
            // top of its task instead of adding another copy.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mainIntent);

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            LogUtils.d(TAG, "[JPush] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // Defaults to false when the extra is missing, so an absent flag is logged as
            // disconnected.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            LogUtils.w(TAG, "[JPush]" + intent.getAction() + " connected state change to " + connected);
        } else {
            LogUtils.d(TAG, "[JPush] Unhandled intent - " + intent.getAction());
        }
    }
}
