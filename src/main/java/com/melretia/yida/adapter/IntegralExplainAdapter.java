/*
 * Lists ways of earning points, each row pairing an earning type with the value it is worth. Both
 * getters' results go into the two text views without any formatting.
 */
package com.melretia.yida.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.IntegralExplain;

import java.util.List;

public class IntegralExplainAdapter extends BaseQuickAdapter<IntegralExplain> {
    public IntegralExplainAdapter(int layoutResId, List<IntegralExplain> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, IntegralExplain integralExplain) {
        baseViewHolder.setText(R.id.tv_integraltype,integralExplain.getGetIntegralType());
        baseViewHolder.setText(R.id.tv_integral_value,integralExplain.getGetIntegralValue());
    }
}
