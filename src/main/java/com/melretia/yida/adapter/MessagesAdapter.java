/*
 * Renders the message-center list. Each row gets a type label and icon chosen by its type code,
 * its text, and an unread-count badge that is hidden when the count is zero. Codes "1" to "4" map
 * to fixed labels, and any other code falls through to the reply label.
 */
package com.melretia.yida.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.Messages;

import java.util.List;

public class MessagesAdapter extends BaseQuickAdapter<Messages> {
    /**
     * 消息类型
     * 1 系统提醒
     * 2 签到提醒
     * 3 交易消息
     * 4 需求提醒
     * 其他 留言回复
     */
    public  MessagesAdapter(int layoutResId, List<Messages> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Messages messages) {
        // This view shows the type label; the row text goes to R.id.tv_content below.
        TextView tv_content = baseViewHolder.getView(R.id.tv_messagetype);
        baseViewHolder.setText(R.id.tv_content,messages.getTxt());
        TextView tv_messageNum = baseViewHolder.getView(R.id.tv_messagenum);
        // nums must parse as an integer, so "0" or "00" hides the badge and "3" shows "3"; null or
        // non-numeric text throws NumberFormatException.
        if (Integer.parseInt(messages.getNums())==0){
            tv_messageNum.setVisibility(View.GONE);
        }else {
            // VISIBLE is set explicitly because a reused holder may still be GONE from an earlier
            // row whose count was zero.
            tv_messageNum.setVisibility(View.VISIBLE);
            tv_messageNum.setText(messages.getNums());
        }
        ImageView iv_messagePicture = baseViewHolder.getView(R.id.iv_messagepicture);
        if (messages.getType().equals("1")){
            tv_content.setText("系统提醒");
            iv_messagePicture.setBackgroundResource(R.mipmap.ic_my_message_system);
        }else if (messages.getType().equals("2")){
            tv_content.setText("签到提醒");
            iv_messagePicture.setBackgroundResource(R.mipmap.ic_my_message_signin);
        }else if (messages.getType().equals("3")){
            tv_content.setText("交易消息");
            iv_messagePicture.setBackgroundResource(R.mipmap.ic_my_message_trade);
        }else if (messages.getType().equals("4")){
            tv_content.setText("需求提醒");
            iv_messagePicture.setBackgroundResource(R.mipmap.ic_my_message_require);
        }else {
            tv_content.setText("留言回复");
            iv_messagePicture.setBackgroundResource(R.mipmap.ic_my_message_liuyan);
        }
    }
}
