/*
 * Shows one goods cell: a square poster, the goods name, a price whose currency sign is sized
 * separately, and a paid-count line.
 */
package com.melretia.yida.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.GoodsBean;
import com.hyphenate.easeui.utils.ImageLoad;
import com.melretia.yida.utils.UiUtils;
import com.melretia.yida.utils.WindowUtils;

import java.util.List;

public class HomeOtherListAdapter extends BaseQuickAdapter<GoodsBean>{
    public HomeOtherListAdapter(int layoutResId, List<GoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoodsBean otherListBean) {
        // The poster is forced square at half the screen width minus 40 pixels; for example, 720
        // pixels wide gives 320 by 320. The image is then loaded into this resized view.
        int screenWidth = WindowUtils.getScreenWidth(mContext);
        ImageView imageView = baseViewHolder.getView(R.id.img_image);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = screenWidth / 2 - 40;
        layoutParams.width = screenWidth / 2 - 40;
        imageView.setLayoutParams(layoutParams);

        SpannableString priceSpanStr = new SpannableString(UiUtils.getString(R.string.money_sign) + otherListBean.getPrice());
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(24);
        // Only index 0, the sign from R.string.money_sign, gets the absolute size of 24 pixels;
        // the price digits keep the layout's text size.
        priceSpanStr.setSpan(sizeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ImageLoad.getIns(mContext).load(otherListBean.getPoster(), imageView);
        // The sales count is shown with the fixed suffix "人已付款" appended in code.
        baseViewHolder.setText(R.id.txt_title, otherListBean.getGname())
                .setText(R.id.txt_price, priceSpanStr)
                .setText(R.id.txt_number, otherListBean.getSales()+"人已付款");
    }
}
