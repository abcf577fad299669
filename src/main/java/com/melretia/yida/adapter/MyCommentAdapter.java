/*
 * Renders the user's comment list: nickname, comment count in parentheses, a yyyy.MM.dd date, the
 * comment text, the avatar, and the title of what was commented on, with its first character drawn
 * as a question icon.
 */
package com.melretia.yida.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.MyComment;
import com.melretia.yida.utils.DateUtils;
import com.hyphenate.easeui.utils.ImageLoad;

import java.util.List;

public class MyCommentAdapter extends BaseQuickAdapter<MyComment> {
    private Context mContext;
    public  MyCommentAdapter(int layoutResId, List<MyComment> data,Context context) {
        super(layoutResId,data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyComment myComment) {
        baseViewHolder.setText(R.id.tv_nickname,myComment.getNickname());
        // A count of "5" is shown as "(5)".
        baseViewHolder.setText(R.id.tv_messagenum,"("+myComment.getComments()+")");
        baseViewHolder.setText(R.id.tv_time, DateUtils.timeStampmomth(myComment.getCtime(),"yyyy.MM.dd"));
        baseViewHolder.setText(R.id.tv_commentcontent,myComment.getTxt());
        TextView tv_title = baseViewHolder.getView(R.id.tv_commentanswer);
        ImageSpan imgSpan = new ImageSpan(mContext, R.mipmap.ic_my_qustion);
        SpannableString spannableString = new SpannableString(myComment.getTitle());
        // The ImageSpan draws the icon in place of the title's first character, which is then
        // hidden; setSpan throws when the title is empty.
        spannableString.setSpan(imgSpan, 0,1 , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_title.setText(spannableString);

        // ci_head must be an ImageView, because the cast is made before the image is loaded into
        // it.
        ImageLoad.getIns(mContext).load(myComment.getAvator(),(ImageView)baseViewHolder.getView(R.id.ci_head));
    }
}
