/*
 * Fills each question row with its title, answer and comment count, using one layout given by the
 * caller.
 */
package com.melretia.yida.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.QuestionsBean;

import java.util.List;

public class MavinAnswerAdapter extends BaseQuickAdapter<QuestionsBean> {
    public MavinAnswerAdapter(int layoutResId, List<QuestionsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, QuestionsBean mavinAnswerBean) {

        // The comment count is shown in parentheses, so 5 comments reads "(5)".
        baseViewHolder.setText(R.id.txt_issue, mavinAnswerBean.getTitle())
                .setText(R.id.txt_answer, mavinAnswerBean.getAnswer())
                .setText(R.id.txt_issue_comment,"("+ mavinAnswerBean.getComments()+")");
    }
}
