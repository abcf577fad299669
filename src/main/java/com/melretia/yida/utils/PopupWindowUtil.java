/*
 * Builds a bottom popup menu in code: a grey title row, one clickable row per item, and a cancel
 * row. Each item's click closes the popup, then reports the item's text and index to the caller's
 * Callback. showPopupWindowSport anchors to the Activity's decor view, while showBottomMenu takes
 * any anchor view and is package-private for other helpers here.
 */
package com.melretia.yida.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * 底部弹出的选择菜单：标题、若干选项、取消。
 */
public class PopupWindowUtil {

    public interface Callback {
        /** text 为选中项文字，position 为其在列表中的下标 */
        void callback(String text, int position);
    }

    /** 在当前 Activity 底部弹出选项菜单，点选后关闭并回调 */
    public static PopupWindow showPopupWindowSport(Context context, List<String> items, String title, Callback callback) {
        // Requires the Context to be an Activity, because the anchor is its window's decor view.
        return showBottomMenu(context, ((Activity) context).getWindow().getDecorView(), title, items, callback);
    }

    /**
     * Returns the shown popup so the caller can dismiss it from code. An empty items list leaves
     * only the title and cancel rows.
     */
    static PopupWindow showBottomMenu(Context context, View parent, String title, List<String> items, final Callback callback) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // This grey shows through the 1px bottom margin under each white row and forms the divider
        // lines.
        root.setBackgroundColor(0xffeeeeee);
        final PopupWindow popup = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The title row has no click listener, so tapping it does nothing.
        root.addView(row(context, title, 0xff999999, 14));
        for (int i = 0; i < items.size(); i++) {
            final String text = items.get(i);
            // Copied into final locals because the anonymous listener can only capture final
            // values. Each row keeps its own text and index.
            final int position = i;
            TextView item = row(context, text, 0xff333333, 16);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is dismissed before the callback, so a callback that opens another
                    // popup or activity starts from a closed menu.
                    popup.dismiss();
                    callback.callback(text, position);
                }
            });
            root.addView(item);
        }
        TextView cancel = row(context, "取消", 0xff007aff, 16);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        root.addView(cancel);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);
        popup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        return popup;
    }

    /** 一行居中文字，48dp 高，下有 1px 分隔线 */
    private static TextView row(Context context, String text, int color, int sp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(sp);
        view.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(context, 48));
        // The gap is 1 physical pixel, not 1dp, so the line stays hairline on every density.
        params.bottomMargin = 1;
        view.setLayoutParams(params);
        view.setBackgroundColor(Color.WHITE);
        return view;
    }
}
