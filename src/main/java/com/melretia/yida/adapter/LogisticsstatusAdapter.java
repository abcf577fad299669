/*
 * Shows logistics tracking entries, each as its status text and time, in a list with two layouts
 * chosen by item type.
 */
package com.melretia.yida.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.LogisticStatus;

import java.util.List;

public class LogisticsstatusAdapter extends BaseMultiItemQuickAdapter<LogisticStatus> {
    private Context mContext;

    public LogisticsstatusAdapter(List<LogisticStatus> data, Context context) {
        super(data);
        mContext = context;
        // convert binds the same two view ids whatever the type, so both item_logisticsstatus and
        // item_logisticsdefulate must contain tv_time and tv_logisticsstatus.
        addItemType(1, R.layout.item_logisticsstatus);
        addItemType(2, R.layout.item_logisticsdefulate);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LogisticStatus collectionBean) {
        TextView tv_time = baseViewHolder.getView(R.id.tv_time);
        baseViewHolder.setText(R.id.tv_logisticsstatus, collectionBean.getContext());
        tv_time.setText(collectionBean.getTime());
    }
}
