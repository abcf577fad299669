package com.melretia.yida.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.ShopGoodsBean;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.ui.activity.home.BespeakCourseActivity;
import com.melretia.yida.ui.activity.home.BuyPageActivity;
import com.melretia.yida.ui.activity.home.FirmOrderActivity;
import com.hyphenate.easeui.utils.ImageLoad;
import com.melretia.yida.utils.UiUtils;
import com.melretia.yida.utils.UserUtils;

import java.util.List;

/**
 * 首页最新课程
 */
public class ShopGoodsAdapter extends BaseMultiItemQuickAdapter<ShopGoodsBean> {
    /**
     * Constructor context, used for ImageLoad; the buy click uses the inherited mContext instead.
     */
    private Context context;

    public ShopGoodsAdapter(Context context,List<ShopGoodsBean> data) {
        super(data);
        this.context = context;
        // Types 1 and 2 are the only layouts registered, so ShopGoodsBean.getItemType is expected
        // to return one of them.
        addItemType(1, R.layout.item_home_newconrse_bigimg);
        addItemType(2, R.layout.item_home_newconrse_smallimg);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final ShopGoodsBean bean) {

        // Both branches set visibility explicitly because rows are recycled; setting only GONE
        // would leave the block hidden for later course items.
        if ("9".equals(bean.getCategory()) || "10".equals(bean.getCategory())) {
            baseViewHolder.getView(R.id.tlt_course_info).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.tlt_course_info).setVisibility(View.VISIBLE);
        }

        //加载图片
        ImageLoad.getIns(context).load(bean.getPoster(), (ImageView) baseViewHolder.getView(R.id.img_image));
        //设置标题
        baseViewHolder.setText(R.id.txt_title, bean.getGname());
        //判断是否有版权
        if (bean.getIscp().equals("1")) {
            //将布局设置为显示
            baseViewHolder.getView(R.id.txt_copyright_course).setVisibility(View.VISIBLE);
            if (bean.getItemType() == 2) {
                baseViewHolder.getView(R.id.txt_yida_price).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        } else {
            //将布局设置为隐藏
            baseViewHolder.getView(R.id.txt_copyright_course).setVisibility(View.GONE);
            if (bean.getItemType() == 2) {
                View view = baseViewHolder.getView(R.id.txt_yida_price);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Without the tag the price is pushed down by a 50 px top margin; new params are
                // made on every bind so a recycled view never keeps the other branch's margin.
                lp.setMargins(0, 50, 0, 0);
                view.setLayoutParams(lp);
            }
        }
        //设置星级
        baseViewHolder.setRating(R.id.rtb_grade, Float.valueOf(bean.getStars()));
        //设置销量
        baseViewHolder.setText(R.id.txt_sales_volume, UiUtils.getString(R.string.sales_volume) + "：" + bean.getSales());
        //设置易达价
        String yPrice = "<font color='#333333'>易达价：</font><font color='#007AFF'>" + UiUtils.getString(R.string.money_sign) + bean.getPrice() + "</font>";
        // The price text is HTML so the label and the amount can have different colours;
        // Html.fromHtml turns the font tags into styled spans.
        TextView yPriceView = baseViewHolder.getView(R.id.txt_yida_price);
        yPriceView.setText(Html.fromHtml(yPrice));
        //设置市场价
        baseViewHolder.setText(R.id.txt_bazaar_price, "市场价：" + bean.getMarket_price());

        //设置课程类型
        baseViewHolder.setText(R.id.txt_conrse_type, UiUtils.getCourseType(bean.getCategory()));
        //设置适合地域
        baseViewHolder.setText(R.id.txt_conrse_territory, TextUtils.isEmpty(bean.getScopes()) ? UiUtils.getString(R.string.empty) : bean.getScopes());
        //设置开课地点
        baseViewHolder.setText(R.id.txt_conrse_address, TextUtils.isEmpty(bean.getAddress()) ? UiUtils.getString(R.string.empty) : bean.getAddress());
        //设置培训对象
        baseViewHolder.setText(R.id.txt_train_object, TextUtils.isEmpty(bean.getTargets()) ? UiUtils.getString(R.string.empty) : bean.getTargets());


        baseViewHolder.getView(R.id.btn_home_buy).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Nothing opens unless UserUtils.checkLogin returns true; whichever screen is
                // chosen receives the course id under AppConstants.EXTAR_CID.
                if (UserUtils.checkLogin(mContext)) {
                    Intent intent;
                    if ("8".equals(bean.getCategory())) {
                        intent = new Intent(mContext, BespeakCourseActivity.class);
                        intent.putExtra(AppConstants.EXTAR_CID, bean.getCid());
                    } else if ("9".equals(bean.getCategory()) || "10".equals(bean.getCategory())) {
                        intent = new Intent(mContext, FirmOrderActivity.class);
                        intent.putExtra(AppConstants.EXTAR_CID, bean.getCid());
                    } else {
                        intent = new Intent(mContext, BuyPageActivity.class);
                        intent.putExtra(AppConstants.EXTAR_CID, bean.getCid());
                    }
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public void setEmptyView(boolean isHeadAndEmpty, boolean isFootAndEmpty, View emptyView) {
        ViewGroup.LayoutParams layoutParams = emptyView.getLayoutParams();
        // Forces the empty view to 600 px tall and ignores both flags, always passing true, true
        // to the base method; emptyView must already have layout params, since getLayoutParams is
        // used without a null check.
        layoutParams.height = 600;
        emptyView.setLayoutParams(layoutParams);

        super.setEmptyView(true, true, emptyView);
    }


}
