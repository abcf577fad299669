/*
 * Shows questions still waiting for a reply: the title, the creation time formatted as yyyy-MM-dd,
 * and two tappable areas (reply and recommend) forwarded to the adapter's child-click listener for
 * the owning screen to handle.
 */
package com.melretia.yida.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.WaitAnswer;
import com.melretia.yida.utils.DateUtils;

import java.util.List;

/***
 *待回复
 *
 *
 */
public class AnsweredAdapter extends BaseQuickAdapter<WaitAnswer> {

    private Context mContext;

    public AnsweredAdapter(@LayoutRes int layoutResId, List<WaitAnswer> data, Context context) {

        super(layoutResId, data);

        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final WaitAnswer waitAnswer) {

        baseViewHolder.setText(R.id.tv_content, waitAnswer.getTitle());

        // The raw ctime goes to DateUtils.timeStampmomth_2 unchanged, and that helper does the
        // parsing; only the display pattern is chosen here.
        baseViewHolder.setText(R.id.tv_time, DateUtils.timeStampmomth_2(waitAnswer.getCtime(), "yyyy-MM-dd"));

        // Reply taps reach the owner as a child click on tv_reply, which is told apart from the
        // recommend area by view id.
        baseViewHolder.setOnClickListener(R.id.tv_reply, new OnItemChildClickListener());

        //推荐问题
        baseViewHolder.setOnClickListener(R.id.ll_recommend, new OnItemChildClickListener());
    }
}
