/*
 * Binds one comment under an issue: a round avatar with the default icon as fallback, the
 * nickname, the time from DateUtils.getStandardDate and the comment text. It only sets views and
 * handles no clicks.
 */
package com.melretia.yida.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.IssueCommentBean;
import com.melretia.yida.utils.DateUtils;
import com.hyphenate.easeui.utils.ImageLoad;

import java.util.List;

public class IssueCommentAdapter extends BaseQuickAdapter<IssueCommentBean>{
    public IssueCommentAdapter(int layoutResId, List<IssueCommentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, IssueCommentBean issueCommentBean) {
        ImageLoad.getIns(mContext).loadCircle(issueCommentBean.getAvator(), (ImageView) baseViewHolder.getView(R.id.img_icon),
                R.mipmap.ic_default_icon, R.mipmap.ic_default_icon);
        // Every field is set on each bind, so recycled rows are fully overwritten.
        baseViewHolder.setText(R.id.txt_nickname, issueCommentBean.getNickname())
                .setText(R.id.txt_time, DateUtils.getStandardDate(issueCommentBean.getCtime()))
                .setText(R.id.txt_content, issueCommentBean.getTxt());
    }
}
