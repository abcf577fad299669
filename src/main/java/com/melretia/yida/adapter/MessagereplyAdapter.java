/*
 * Fills message-reply rows from MessageReply beans. It loads the head image through the shared
 * ImageLoad instance, then copies the content, nickname, message count and time unchanged into
 * their TextViews.
 */
package com.melretia.yida.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.MessageReply;
import com.hyphenate.easeui.utils.ImageLoad;

import java.util.List;

public class MessagereplyAdapter  extends BaseQuickAdapter<MessageReply> {
    private Context mContext;
    public  MessagereplyAdapter(int layoutResId, List<MessageReply> data,Context context) {
        super(layoutResId,data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MessageReply messageReply) {
        // The cast fixes the generic getView result to ImageView, so iv_head in the layout must be
        // an ImageView or a ClassCastException follows.
        ImageLoad.getIns(mContext).load(messageReply.getHeadImg(),(ImageView)baseViewHolder.getView(R.id.iv_head));
        baseViewHolder.setText(R.id.et_content,messageReply.getContent());
        baseViewHolder.setText(R.id.tv_nickname,messageReply.getNickName());
        baseViewHolder.setText(R.id.tv_messagenum,messageReply.getMessage());
        baseViewHolder.setText(R.id.tv_time,messageReply.getTime());
    }
}
