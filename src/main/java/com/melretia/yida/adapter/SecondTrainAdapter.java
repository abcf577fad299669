package com.melretia.yida.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.SecondTrainWaitPay;
import com.hyphenate.easeui.utils.ImageLoad;

import java.util.List;

public class SecondTrainAdapter extends BaseQuickAdapter<SecondTrainWaitPay>{

    /**
     * Context passed in by the caller and used only for ImageLoad.getIns; it hides the inherited
     * mContext of the same name.
     */
    private Context mContext;

    public SecondTrainAdapter(int layoutResId, List<SecondTrainWaitPay> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SecondTrainWaitPay secondTrainWaitPay) {
        ImageLoad.getIns(mContext).load(secondTrainWaitPay.getGoodPicture(), (ImageView) baseViewHolder.getView(R.id.iv_goodpicture));
        baseViewHolder.setText(R.id.tv_gooddescripe, secondTrainWaitPay.getGoodDescripe());
        baseViewHolder.setText(R.id.tv_copyright, secondTrainWaitPay.getCopyright());
        baseViewHolder.setText(R.id.tv_lecturename, secondTrainWaitPay.getLectureName());
        baseViewHolder.setText(R.id.tv_newprice, secondTrainWaitPay.getNewPrice());
        baseViewHolder.setText(R.id.tv_oldprice, secondTrainWaitPay.getOldPrice());
    }
}
