/*
 * Binds each SignInReminde to a row, setting its text and its ctime formatted by
 * DateUtils.timeStampmomth_2 with the pattern "yyyy-MM-dd".
 */
package com.melretia.yida.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.SignInReminde;
import com.melretia.yida.utils.DateUtils;

import java.util.List;

/**
 * 签约提醒的adapter
 */

public class SignInRemindeAdapter extends BaseQuickAdapter<SignInReminde> {

    public SignInRemindeAdapter(int layoutResId, List<SignInReminde> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SignInReminde signInReminde) {
        baseViewHolder.setText(R.id.tv_content, signInReminde.getTxt());
        TextView tv_time = baseViewHolder.getView(R.id.tv_time);
        // Only the date is shown, since the pattern has no time fields.
        tv_time.setText(DateUtils.timeStampmomth_2(signInReminde.getCtime(),"yyyy-MM-dd"));
    }
}
