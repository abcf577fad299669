/*
 * Binds each sign-in reminder into a row with its text and its creation date in yyyy.MM.dd form.
 * Taps on the message and home-page views go through the base adapter's child-click handling.
 */
package com.melretia.yida.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.SignInReminde;
import com.melretia.yida.utils.DateUtils;

import java.util.List;

public class RequireRemindAdapter extends BaseQuickAdapter<SignInReminde> {
    public RequireRemindAdapter(int layoutResId, List<SignInReminde> data) {
        super(layoutResId, data);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    protected void convert(BaseViewHolder baseViewHolder, SignInReminde signInReminde) {
        baseViewHolder.setText(R.id.tv_content, signInReminde.getTxt());
        baseViewHolder.setText(R.id.tv_time, DateUtils.timeStampmomth(signInReminde.getCtime(), "yyyy.MM.dd"));
        // A new listener is attached on every bind, so a recycled row never keeps the listener of
        // the item it showed before.
        baseViewHolder.setOnClickListener(R.id.tv_liuyan, new OnItemChildClickListener());
        baseViewHolder.setOnClickListener(R.id.tv_gomain, new OnItemChildClickListener());
    }
}
