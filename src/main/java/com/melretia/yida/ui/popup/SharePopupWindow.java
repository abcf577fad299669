/*
 * Share sheet built in code: a title, up to three lines of description, and Cancel and Share
 * buttons. Callers chain setTitle, setText and setUrl, which fill the visible labels and the
 * fields later packed into the share intent; setImgUrl only returns this. Share closes the popup
 * and opens the system chooser with a plain-text ACTION_SEND whose body joins title, description
 * and link. The uid given to the constructor is not stored.
 */
package com.melretia.yida.ui.popup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 分享面板：显示要分享的标题和说明，“分享”把标题、说明和链接交给系统分享面板（ACTION_SEND 文本），
 * “取消”关闭。系统分享只传文字，图片地址不随之发送。
 */
public class SharePopupWindow extends PopupWindow {
    private final Activity mActivity;
    private final TextView mTitleView;
    private final TextView mTextView;
    /**
     * Empty defaults keep null out of the shared text; with only a title set, the body becomes the
     * title followed by two newlines.
     */
    private String mTitle = "";
    private String mText = "";
    private String mUrl = "";

    /**
     * @param uid 分享人的用户 id（系统分享不需要，保留与调用处一致）
     */
    public SharePopupWindow(Activity activity, String uid) {
        // Full width with height following the content.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mActivity = activity;
        // 16dp in pixels, used for padding and, times three, for the 48dp button height.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);
        mTitleView = new TextView(activity);
        mTitleView.setTextColor(0xff333333);
        mTitleView.setTextSize(16);
        mTextView = new TextView(activity);
        mTextView.setTextColor(0xff999999);
        mTextView.setMaxLines(3);
        root.addView(mTitleView);
        root.addView(mTextView);

        LinearLayout buttons = new LinearLayout(activity);
        // button() reads mActivity, so the buttons can be made only after mActivity is assigned
        // above.
        TextView cancel = button("取消");
        TextView share = button("分享");
        // Width 0 with weight 1 on each button splits the row into equal halves.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, padding * 3, 1));
        buttons.addView(share, new LinearLayout.LayoutParams(0, padding * 3, 1));
        root.addView(buttons);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the chooser opens.
                dismiss();
                share();
            }
        });
        setContentView(root);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    private TextView button(String text) {
        TextView view = new TextView(mActivity);
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(0xff007aff);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /**
     * Each setter returns this for chaining; setTitle updates both the stored text and the visible
     * label.
     */
    public SharePopupWindow setTitle(String title) {
        mTitle = title;
        mTitleView.setText(title);
        return this;
    }

    public SharePopupWindow setText(String text) {
        mText = text;
        mTextView.setText(text);
        return this;
    }

    /**
     * The link is not displayed; it is used only in the shared text.
     */
    public SharePopupWindow setUrl(String url) {
        mUrl = url;
        return this;
    }

    /** 系统分享只传文字，配图地址不发送 */
    public SharePopupWindow setImgUrl(String imgUrl) {
        return this;
    }

    /** 交给系统分享面板 */
    private void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, mTitle);
        // With title "A", text "B" and url "C" the body is "A\nB\nC"; the title is also sent as
        // the subject.
        intent.putExtra(Intent.EXTRA_TEXT, mTitle + "\n" + mText + "\n" + mUrl);
        // createChooser shows the picker with this heading each time instead of using a remembered
        // default app.
        mActivity.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
