/*
 * Lists point-history entries, each showing what the points were for, the score change and when it
 * happened.
 */
package com.melretia.yida.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.IntergralDetails;
import com.melretia.yida.utils.DateUtils;

import java.util.List;

public class Integraladapter extends BaseQuickAdapter<IntergralDetails> {
    public Integraladapter(int layoutResId, List<IntergralDetails> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, IntergralDetails integralDetail) {
        baseViewHolder.setText(R.id.tv_getintegral_kind,integralDetail.getOpinfo());
        baseViewHolder.setText(R.id.tv_getintegral_value,integralDetail.getScore());
        // The timestamp is rendered to the minute with pattern yyyy-MM-dd HH:mm by timeStamp2Date.
        // The other lists use getDateStr or getStandardDate instead.
        String date = DateUtils.timeStamp2Date(integralDetail.getCtime(),"yyyy-MM-dd HH:mm");
        TextView tv_time = baseViewHolder.getView(R.id.tv_getintegral_time);
        tv_time.setText(date);
    }
}
