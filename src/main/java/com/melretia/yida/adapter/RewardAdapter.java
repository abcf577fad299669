/*
 * Binds each preset tip amount string, unchanged, to the txt_price text of a cell built by
 * BaseQuickAdapter from the given layout.
 */
package com.melretia.yida.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;

import java.util.List;

/**
 * 打赏金额格子：每格显示一个预设金额（单位“元”在布局里）。
 */
public class RewardAdapter extends BaseQuickAdapter<String> {

    public RewardAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String amount) {
        baseViewHolder.setText(R.id.txt_price, amount);
    }
}
