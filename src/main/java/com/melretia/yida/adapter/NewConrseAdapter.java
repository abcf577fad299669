package com.melretia.yida.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.CourseBean;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.ui.activity.home.BespeakCourseActivity;
import com.melretia.yida.ui.activity.home.BuyPageActivity;
import com.melretia.yida.ui.activity.home.FirmOrderActivity;
import com.hyphenate.easeui.utils.ImageLoad;
import com.melretia.yida.utils.LogUtils;
import com.melretia.yida.utils.ToastUtils;
import com.melretia.yida.utils.UiUtils;
import com.melretia.yida.utils.UserUtils;

import java.util.Date;
import java.util.List;

public class NewConrseAdapter extends BaseMultiItemQuickAdapter<CourseBean> {
    private Context context;
    /**
     * Shared by every row's click handler; each click assigns it again before starting the
     * activity.
     */
    private Intent intent;


    public NewConrseAdapter(Context context, List<CourseBean> data) {
        super(data);
        this.context = context;
        addItemType(1, R.layout.item_home_newconrse_bigimg);
        addItemType(2, R.layout.item_home_newconrse_smallimg);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, final CourseBean newCourseBean) {
        /**获取图片*/
        ImageLoad.getIns(context).load(newCourseBean.getPoster(), baseViewHolder.<ImageView>getView(R
                .id.img_image));
        /**课程名称*/
        SpannableString spStr = new SpannableString(UiUtils.getString(R.string.course_tip) + newCourseBean.getGname());
        ForegroundColorSpan corSpan = new ForegroundColorSpan(UiUtils.getColor(R.color.blue));
        // Colors characters 0 to 3 of the combined prefix-plus-name text blue.
        // SPAN_EXCLUSIVE_INCLUSIVE would also color text inserted right after index 4.
        spStr.setSpan(corSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        baseViewHolder.setText(R.id.txt_title, spStr);

        // Both branches set visibility, so a recycled row never keeps the badge of the course it
        // showed before.
        if (newCourseBean.getIscp().equals("1")) {
            baseViewHolder.getView(R.id.txt_copyright_course).setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.getView(R.id.txt_copyright_course).setVisibility(View.GONE);
        }
        /***课程评分*/
        baseViewHolder.setRating(R.id.rtb_grade, Float.valueOf(newCourseBean.getStars()));
        /**销售量*/
        baseViewHolder.setText(R.id.txt_sales_volume, UiUtils.getString(R.string.sales_volume) + "："
                + newCourseBean.getSales());
        /**易达价*/
        String yPrice = "<font color='#333333'>易达价：</font><font color='#007AFF'>" + UiUtils.getString(R.string
                .money_sign) + newCourseBean
                .getPrice() + "</font>";
        // Html.fromHtml turns the font tags into colored spans, so the label renders grey and the
        // sign plus price renders blue.
        TextView yPriceView = baseViewHolder.getView(R.id.txt_yida_price);
        yPriceView.setText(Html.fromHtml(yPrice));
        /**市场价*/
        baseViewHolder.setText(R.id.txt_bazaar_price, "市场价：" + UiUtils.getString(R.string.money_sign) +
                newCourseBean.getMarket_price());
        /**课程分类*/
        baseViewHolder.setText(R.id.txt_conrse_type, UiUtils.getCourseType(newCourseBean.getCategory()));
        /**培训课程领域*/
        baseViewHolder.setText(R.id.txt_conrse_territory, TextUtils.isEmpty(newCourseBean.getScopes()) ? UiUtils
                .getString(R.string.empty) : newCourseBean.getScopes());
        /**课程培训对象*/
        baseViewHolder.setText(R.id.txt_train_object, TextUtils.isEmpty(newCourseBean.getTargets()) ? UiUtils
                .getString(R.string.empty) : newCourseBean.getTargets());
        final Button buyBtn = baseViewHolder.getView(R.id.btn_home_buy);
        final TextView adsTxt = baseViewHolder.getView(R.id.txt_address);

        /**判断课程类型，显示相应操作按钮*/
        if ("8".equals(newCourseBean.getCategory())) {
            // Category 8 changes the address slot: its label becomes the course time and it shows
            // the day count, so days "3" reads 3天. Empty days falls back to the empty string
            // resource.
            buyBtn.setText(UiUtils.getString(R.string.bespeak_buy));
            adsTxt.setText(UiUtils.getString(R.string.course_time));
            baseViewHolder.setText(R.id.txt_conrse_address, TextUtils.isEmpty(newCourseBean.getDays()) ?
                UiUtils
                .getString(R.string.empty) : newCourseBean.getDays() + "天");
        } else {
            // Other categories show the address under the address label, or the empty resource
            // when the address is missing.
            baseViewHolder.setText(R.id.txt_conrse_address, TextUtils.isEmpty(newCourseBean.getAddress()) ?
                UiUtils
                .getString(R.string.empty) : newCourseBean.getAddress());
            buyBtn.setText(UiUtils.getString(R.string.buy_immediately));
            adsTxt.setText(UiUtils.getString(R.string.conrse_address));
        }
        buyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date date = new Date();
                // Current time in whole seconds, the unit the end-time comparison below expects.
                Long currentTime = System.currentTimeMillis() / 1000;
                // Nothing happens on click unless the login check returns true.
                if (UserUtils.checkLogin(mContext)) {
                    if ("8".equals(newCourseBean.getCategory())) {
                        intent = new Intent(mContext, BespeakCourseActivity.class);
                    } else if("9".equals(newCourseBean.getCategory()) || "10".equals(newCourseBean.getCategory()))
                    {
                        // Categories 9 and 10 go to order confirmation without any time check.
                        intent = new Intent(mContext, FirmOrderActivity.class);
                    } else {
                        // Endtime is parsed only for the buy page; categories 8, 9 and 10 need none.
                        Long courseTime = Long.parseLong(newCourseBean.getEndtime());
                        LogUtils.e("上课结束时间" + courseTime + "系统当前时间" + currentTime);
                        // Purchase is refused once the end time has passed. With endtime 1000 and
                        // now 1500, 1500 > 1000 shows the toast and returns before any activity
                        // starts; equal values still allow buying.
                        if (currentTime > courseTime) {
                            ToastUtils.show(mContext, "已超过上课时间，不可购买");
                            return;
                        } else {
                            intent = new Intent(mContext, BuyPageActivity.class);
                        }
                    }


                    // Every branch that reaches here has set intent, so the course id always
                    // travels with it.
                    intent.putExtra(AppConstants.EXTAR_CID, newCourseBean.getCid());
                    mContext.startActivity(intent);
                }


            }
        });
    }
}
