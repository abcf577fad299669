/*
 * Fills a single-layout list of SignInReminde rows, putting the text in tv_content and the ctime,
 * formatted by DateUtils with the pattern yyyy-MM-dd, in tv_time.
 */
package com.melretia.yida.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.SignInReminde;
import com.melretia.yida.utils.DateUtils;

import java.util.List;

public class TradeMessageAdapter extends BaseQuickAdapter<SignInReminde> {
    /**
     * The caller picks the row layout, which must hold views with ids tv_content and tv_time for
     * convert to fill.
     */
    public TradeMessageAdapter(int layoutResId, List<SignInReminde> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SignInReminde tradeMessage) {
        baseViewHolder.setText(R.id.tv_content, tradeMessage.getTxt());
        TextView tv_time = baseViewHolder.getView(R.id.tv_time);
        tv_time.setText(DateUtils.timeStampmomth_2(tradeMessage.getCtime(), "yyyy-MM-dd"));
    }
}
