/*
 * Fills each exchange item row with its name, price, stock line and poster, and sizes the poster
 * as a square of about half the screen width.
 */
package com.melretia.yida.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.MyExchangeList;
import com.hyphenate.easeui.utils.ImageLoad;
import com.melretia.yida.utils.WindowUtils;

import java.util.List;

public class MallAdapter extends BaseQuickAdapter<MyExchangeList> {
    private Context mContext;

    public MallAdapter(int layoutResId, List<MyExchangeList> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyExchangeList integralMallBean) {
        // Screen width is read again on every bind. A width of 720 makes the poster 720 / 2 - 40 =
        // 320 on each side.
        int screenWidth = WindowUtils.getScreenWidth(mContext);
        baseViewHolder.setText(R.id.tv_left_descripe, integralMallBean.getGname());
        baseViewHolder.setText(R.id.tv_left_integral_num, integralMallBean.getPrice());
        // The stock count is wrapped in fixed text placed before and after it.
        baseViewHolder.setText(R.id.tv_left_stock, "库存" + integralMallBean.getStock() + "件");
        ImageView imageView = baseViewHolder.getView(R.id.iv_left_picture);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = screenWidth / 2 - 40;
        layoutParams.width = screenWidth / 2 - 40;
        imageView.setLayoutParams(layoutParams);
        // The new size is applied to this view before the image load starts on it.
        ImageLoad.getIns(mContext).load(integralMallBean.getPoster(), (ImageView) baseViewHolder.getView(R.id.iv_left_picture));
    }
}
