/*
 * Binds each collected product into a card with its poster, name, sales count, price, market
 * price, shipping fee and star rating. A tap on the card's top area opens the product detail
 * screen. The Context from the constructor is used both to load images and to start that activity,
 * and the Intent for the last tap is kept in a field.
 */
package com.melretia.yida.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.MyCollection;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.ui.activity.home.WareDetailActivity;
import com.hyphenate.easeui.utils.ImageLoad;

import java.util.List;

public class ProductAdapter extends BaseQuickAdapter<MyCollection> {
    private Intent mIntent;
    private Context mContext;



    public ProductAdapter(int layoutResId, List<MyCollection> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    protected void convert(BaseViewHolder baseViewHolder, final MyCollection product) {
        ImageLoad.getIns(mContext).load(product.getPoster(), (ImageView) baseViewHolder.getView(R.id.iv_goodpicture));
        baseViewHolder.setText(R.id.tv_descripe, product.getGname());
        baseViewHolder.setText(R.id.tv_salevolums, "销量：" + product.getSales());
        baseViewHolder.setText(R.id.tv_price, product.getPrice());
        baseViewHolder.setText(R.id.tv_markprice, product.getMarket_price());
        TextView tv_feeFlag = baseViewHolder.getView(R.id.tv_feemoney);
        TextView tv_expressFee = baseViewHolder.getView(R.id.tv_fee);
        // A fee string of exactly "0" hides the fee marker and shows the free-shipping label
        // instead; any other value, such as "8", is shown as the fee with the marker visible. Both
        // branches set the visibility, so a recycled card never keeps the previous product's
        // state.
        if (product.getExpressfee().equals("0")) {
            tv_feeFlag.setVisibility(View.GONE);
            tv_expressFee.setText("包邮");
        } else {
            tv_feeFlag.setVisibility(View.VISIBLE);
            tv_expressFee.setText(product.getExpressfee());
        }
        RatingBar ratingBar = baseViewHolder.getView(R.id.rb_goodevalute);
        LinearLayout linearLayout = baseViewHolder.getView(R.id.ll_top);
        // The stars string is parsed as a float, so "4.5" fills four and a half stars; a string
        // that is not a number makes Float.valueOf throw NumberFormatException.
        ratingBar.setRating(Float.valueOf(product.getStars()).floatValue());
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // The product's cid is the only data passed to the detail screen, under the
                // AppConstants.EXTAR_CID key.
                mIntent = new Intent(mContext, WareDetailActivity.class);
                mIntent.putExtra(AppConstants.EXTAR_CID, product.getCid());
                mContext.startActivity(mIntent);
            }
        });
    }
}
