/*
 * Adapter for question rows; item type 1 uses the quiz row layout and type 2 the reply layout,
 * chosen per item by its item type.
 */
package com.melretia.yida.ui.fragment;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.IssueBean;
import com.melretia.yida.utils.DateUtils;

import java.util.List;

/**
 * 我的页面-Mavin提问-提问adapter
 */
public class MavinIssueAdapter extends BaseMultiItemQuickAdapter<IssueBean> {

    public MavinIssueAdapter(List<IssueBean> data) {
        super(data);
        addItemType(1, R.layout.item_rlv_issue_quiz);
        addItemType(2, R.layout.item_rlv_issue_reply);
    }

    @Override
    protected void convert(BaseViewHolder helper, IssueBean item) {
        // Both layouts are filled through the same ids, with ctime formatted by DateUtils.
        helper.setText(R.id.txt_content, item.getTitle())
                .setText(R.id.txt_time, DateUtils.getStandardDate(item.getCtime()));
    }
}
