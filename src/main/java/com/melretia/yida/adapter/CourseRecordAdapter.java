/*
 * Fills one purchase-record row with the buyer's nickname, the price, the quantity and the payment
 * time, which is formatted by DateUtils.getDateStr.
 */
package com.melretia.yida.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.CourseRecordBean;
import com.melretia.yida.utils.DateUtils;

import java.util.List;

public class CourseRecordAdapter extends BaseQuickAdapter<CourseRecordBean> {
    public CourseRecordAdapter(int layoutResId, List<CourseRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CourseRecordBean courseRecordBean) {
        // The nickname goes into the view with id txt_bull_position, so that layout id holds the
        // buyer name.
        baseViewHolder.setText(R.id.txt_bull_position, courseRecordBean.getNickname())
                .setText(R.id.txt_price, courseRecordBean.getPrice())
                .setText(R.id.txt_number, courseRecordBean.getNums())
                .setText(R.id.txt_time, DateUtils.getDateStr(courseRecordBean.getPaytime()));
    }
}
