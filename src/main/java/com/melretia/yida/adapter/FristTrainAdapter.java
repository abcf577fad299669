/*
 * Each row gives its nested RecyclerView a vertical layout manager and the adapter held in
 * mSecondTrinAdapter. The bound TrainWaitPay item itself is not read.
 */
package com.melretia.yida.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.TrainWaitPay;

import java.util.List;

public class FristTrainAdapter extends BaseQuickAdapter<TrainWaitPay> {
    public FristTrainAdapter(int layoutResId, List<TrainWaitPay> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TrainWaitPay trainWaitPay) {
        RecyclerView recyclerView = baseViewHolder.getView(R.id.rc_secondtrainwaitpay);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The same adapter instance from the field is set on every row's list, so all rows show
        // identical nested content.
        recyclerView.setAdapter(mSecondTrinAdapter);
    }

    private SecondTrainAdapter mSecondTrinAdapter;
    /**
     * Hides the base adapter's context field and is assigned from the constructor argument.
     */
    private Context mContext;

}
