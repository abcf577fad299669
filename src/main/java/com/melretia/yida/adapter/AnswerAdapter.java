/*
 * Lists answered questions by title, and tapping the top area of a row opens IssueDetailActivity
 * for that question. The question id travels as an Intent extra under AppConstants.EXTAR_QID, so
 * the detail screen must read that same key.
 */
package com.melretia.yida.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.Answer;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.ui.activity.home.IssueDetailActivity;

import java.util.List;

/***
 *已回答
 *
 */
public class AnswerAdapter extends BaseQuickAdapter<Answer> {

    private Context mContext;
    private Intent mIntent;

    public AnswerAdapter(@LayoutRes int layoutResId, List<Answer> data, Context context) {
        super(layoutResId, data);
        // This Context is the one used to start the detail activity, so it must be able to launch
        // activities; a non-Activity context would need the new-task flag.
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final Answer answer) {
        TextView tv_content = baseViewHolder.getView(R.id.tv_content);
        baseViewHolder.setText(R.id.tv_content, answer.getTitle());
        LinearLayout ll_top = baseViewHolder.getView(R.id.ll_top);
        // The listener captures the final answer parameter, and each bind replaces it, so a
        // recycled row always opens the question it currently shows.
        ll_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIntent = new Intent(mContext, IssueDetailActivity.class);
                mIntent.putExtra(AppConstants.EXTAR_QID, answer.getQid());
                mContext.startActivity(mIntent);
            }
        });
    }
}
