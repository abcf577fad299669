/*
 * Binds each ranking entry into a row with its image, name, star grade, sales, resident place,
 * fields, industry, view count, collect count and thumbs count. The place, field and industry
 * lines each start with a label that one gray color span tints. An empty value is replaced by the
 * app's empty-string resource.
 */
package com.melretia.yida.adapter;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.RankingListBean;
import com.hyphenate.easeui.utils.ImageLoad;
import com.melretia.yida.utils.UiUtils;

import java.util.List;

public class RankingContentAdapter extends BaseQuickAdapter<RankingListBean> {
    public RankingContentAdapter(int layoutResId, List<RankingListBean> data) {
        super(layoutResId, data);
    }

    @Override 
    protected void convert(BaseViewHolder holder, RankingListBean bean) {
        ImageLoad.getIns(this.mContext).load(bean.getPoster(), (ImageView) holder.getView(R.id.img_image));
        // The holder's setters return the holder, so the name, rating and sales are set in one
        // chain. The stars string is parsed as a float for the rating bar.
        holder.setText(R.id.txt_name, bean.getSname()).setRating(R.id.rtb_grade, Float.valueOf(bean.getStars()).floatValue()).setText(R.id.txt_sales_volume, "销量：" + bean.getSales());
        ForegroundColorSpan grayColorSpan = new ForegroundColorSpan(UiUtils.getColor(R.color.color_ccc));
        SpannableString notaddSpanStr = new SpannableString(TextUtils.isEmpty(bean.getPlaces()) ? "常驻地：" + UiUtils.getString(R.string.empty) : "常驻地：" + bean.getPlaces());
        // The span covers characters 0 to 4, which is exactly the four-character place label
        // including its full-width colon, so only the label turns gray and the value keeps the
        // default color.
        notaddSpanStr.setSpan(grayColorSpan, 0, 4, 34);
        holder.setText(R.id.txt_address, notaddSpanStr);
        SpannableString notterSpanstr = new SpannableString(TextUtils.isEmpty(bean.getScopes()) ? "领域：" + UiUtils.getString(R.string.empty) : "领域：" + bean.getScopes());
        // The field label is three characters long, so the span ends at 3.
        notterSpanstr.setSpan(grayColorSpan, 0, 3, 34);
        holder.setText(R.id.txt_territory, notterSpanstr);
        SpannableString nottradeSpanStr = new SpannableString(TextUtils.isEmpty(bean.getIndustry()) ? "行业：" + UiUtils.getString(R.string.empty) : "行业：" + bean.getIndustry());
        nottradeSpanStr.setSpan(grayColorSpan, 0, 3, 34);
        holder.setText(R.id.txt_trade, nottradeSpanStr);
        holder.setText(R.id.txt_look_number, "浏览数：" + bean.getViews());
        holder.setText(R.id.txt_collect_number, bean.getCollects());
        // A missing or empty thumbs count shows as "0" instead of a blank.
        if (!TextUtils.isEmpty(bean.getThumbs())) {
            holder.setText(R.id.txt_thumbs, bean.getThumbs());
        } else {
            holder.setText(R.id.txt_thumbs, "0");
        }
    }
}
