/*
 * Renders each points-purchase option as its amount and the number of points it grants, with the
 * 积分 (points) suffix added. No click handling is set in this adapter.
 */
package com.melretia.yida.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.BuyIntegral;

import java.util.List;

public class BuyIntegralAdapter extends BaseQuickAdapter<BuyIntegral> {

    private Context context;

    public BuyIntegralAdapter(@LayoutRes int layoutResId, List<BuyIntegral> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BuyIntegral buyIntegral) {
        TextView tv_integral_money = baseViewHolder.getView(R.id.tv_integral_money);
        tv_integral_money.setText(buyIntegral.getAmount());
        TextView tv_integral_value = baseViewHolder.getView(R.id.tv_integral_value);
        // Concatenation turns the score into text, e.g. a score of 100 shows "100积分".
        tv_integral_value.setText(buyIntegral.getScore() + "积分");
    }
}
