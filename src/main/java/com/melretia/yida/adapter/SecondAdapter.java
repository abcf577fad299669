/*
 * Renders the goods lines of an order: each SecondOrder row gets its poster, name, price and an
 * "x"-prefixed quantity, plus a course-type tag and a per-person unit. The tag and unit depend
 * only on orderType, passed once to the constructor, so every row in one adapter shows the same
 * tag and unit.
 */
package com.melretia.yida.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.SecondOrder;
import com.hyphenate.easeui.utils.ImageLoad;

import java.util.List;

public class SecondAdapter extends BaseQuickAdapter<SecondOrder> {

    private Context mContext;
    /**
     * Order type code shared by all rows; "1" to "8" select a bracketed course label and the "/人"
     * unit.
     */
    private String orderType;

    public SecondAdapter(int layoutResId, List<SecondOrder> data, Context mContext, String orderType) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.orderType = orderType;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SecondOrder secondOrder) {
        ImageLoad.getIns(mContext).load(secondOrder.getPoster(), (ImageView) baseViewHolder.getView(R.id.iv_goodpicture));
        baseViewHolder.setText(R.id.tv_gooddescripe, secondOrder.getGname());
        baseViewHolder.setText(R.id.tv_price, secondOrder.getPrice());
        baseViewHolder.setText(R.id.tv_goodnumber, "x" + secondOrder.getNums());

        TextView tv_unit = baseViewHolder.getView(R.id.tv_unit);
        TextView mCourseType = baseViewHolder.getView(R.id.tv_cousertype);
        // When orderType is null or empty this block is skipped and tv_cousertype is not set at
        // all, while an unknown code such as "9" clears it to an empty string.
        if (!TextUtils.isEmpty(orderType)) {
            if (orderType.equals("1")) {
                mCourseType.setText("【公开课】");
            } else if (orderType.equals("2")) {
                mCourseType.setText("【MBA/EMBA】");
            } else if (orderType.equals("3")) {
                mCourseType.setText("【论坛】");
            } else if (orderType.equals("4")) {
                mCourseType.setText("【研修班】");
            } else if (orderType.equals("5")) {
                mCourseType.setText("【网络课程】");
            } else if (orderType.equals("6")) {
                mCourseType.setText("【教师授课】");
            } else if (orderType.equals("7")) {
                mCourseType.setText("【其它课程】");
            } else if (orderType.equals("8")) {
                mCourseType.setText("【内训课】");
            } else {
                mCourseType.setText("");
            }
        }

        // The unit uses the same "1" to "8" range as the label: for example "3" gives 【论坛】 with
        // "/人", while "9", null or empty all blank tv_unit.
        if ("1".equals(orderType) || "2".equals(orderType) || "3".equals(orderType) || "4".equals(orderType) || "5".equals(orderType) || "6".equals(orderType) || "7".equals(orderType) || "8".equals(orderType) ) {
            tv_unit.setText("/人");
        }else {
            tv_unit.setText("");
        }
    }

}
