/*
 * Shows the shared bottom menu with one entry, a phone number. Tapping it opens the system dialer
 * with that number filled in.
 */
package com.melretia.yida.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.Collections;

/**
 * 业务弹窗。
 */
public class PopupUtils {

    /** 底部弹出“标题 / 电话号码 / 取消”，点号码打开拨号盘 */
    public static void showCallPopup(final Context context, View parent, String title, final String phone) {
        PopupWindowUtil.showBottomMenu(context, parent, title, Collections.singletonList(phone), new PopupWindowUtil.Callback() {
            @Override
            public void callback(String text, int position) {
                // The callback ignores text and position because the list has one item.
                // ACTION_DIAL only pre-fills the dialer and does not place the call.
                context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            }
        });
    }
}
