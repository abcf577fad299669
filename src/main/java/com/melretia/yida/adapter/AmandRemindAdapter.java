/*
 * Fills each reminder row with its content and time text, and forwards taps on its two action
 * labels to the adapter's child-click listener, leaving the actions themselves to the screen that
 * owns the adapter.
 */
package com.melretia.yida.adapter;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.AmandRemind;

import java.util.List;

public class AmandRemindAdapter extends BaseQuickAdapter<AmandRemind> {
    public AmandRemindAdapter(@LayoutRes int layoutResId, List<AmandRemind> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AmandRemind amandRemind) {
        baseViewHolder.setText(R.id.tv_content, amandRemind.getContent());
        baseViewHolder.setText(R.id.tv_time, amandRemind.getTime());
        // The owner tells the two actions apart by the id of the clicked view, tv_liuyan or
        // tv_gomain.
        baseViewHolder.setOnClickListener(R.id.tv_liuyan, new OnItemChildClickListener());
        baseViewHolder.setOnClickListener(R.id.tv_gomain, new OnItemChildClickListener());
    }
}
