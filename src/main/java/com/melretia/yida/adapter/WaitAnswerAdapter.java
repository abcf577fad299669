/*
 * Lists WaitAnswer questions, showing each title and the time text DateUtils.getStandardDate
 * builds from ctime. The tv_reply view on each row opens IssueDetailActivity with that question's
 * qid as an extra.
 */
package com.melretia.yida.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.WaitAnswer;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.ui.activity.home.IssueDetailActivity;
import com.melretia.yida.utils.DateUtils;

import java.util.List;

public class WaitAnswerAdapter extends BaseQuickAdapter<WaitAnswer> {
    /**
     * Shared by every click; each click overwrites it with a new Intent before starting the
     * activity.
     */
    private Intent mIntent;
    /**
     * Kept from the constructor and used both to build the Intent and to start it.
     */
    private Context mContext;

    public WaitAnswerAdapter(int layoutResId, List<WaitAnswer> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final WaitAnswer waitAnswer) {
        baseViewHolder.setText(R.id.tv_content, waitAnswer.getTitle());
        baseViewHolder.setText(R.id.tv_time, DateUtils.getStandardDate(waitAnswer.getCtime()));

        TextView tv_question = baseViewHolder.getView(R.id.tv_reply);
        // A fresh listener is set on every bind, so a recycled row opens the question it currently
        // shows; waitAnswer is final so the anonymous class can capture it.
        tv_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIntent = new Intent(mContext, IssueDetailActivity.class);
                mIntent.putExtra(AppConstants.EXTAR_QID, waitAnswer.getQid());
                mContext.startActivity(mIntent);
            }
        });
    }
}
