/*
 * Renders sign-in reminder rows, each with the item's ctime as a yyyy-MM-dd date, a fixed welcome
 * title and the reminder text.
 */
package com.melretia.yida.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.SignInReminde;
import com.melretia.yida.utils.DateUtils;

import java.util.List;

public class MessageDetailAdapter extends BaseQuickAdapter<SignInReminde> {
    private Context mContext;
    public  MessageDetailAdapter(int layoutResId, List<SignInReminde> data,Context context) {
        super(layoutResId,data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SignInReminde messageDetail) {
        TextView tv_time =baseViewHolder.getView(R.id.tv_time);

        // The raw ctime string is handed to DateUtils together with the pattern, and the formatted
        // result goes into tv_time.
        tv_time.setText(DateUtils.timeStampmomth_2(messageDetail.getCtime(),"yyyy-MM-dd"));
        // Every row shows the same literal title, whatever the item holds.
        baseViewHolder.setText(R.id.tv_title,"欢迎来到易达");
        baseViewHolder.setText(R.id.tv_content,messageDetail.getTxt());

    }
}
