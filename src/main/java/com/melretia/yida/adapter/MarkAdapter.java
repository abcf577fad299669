/*
 * Fills each store row with its poster, name, sales, place, scopes, industry, view and follow
 * counts and star rating. The top block opens that store's home page when clicked.
 */
package com.melretia.yida.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.Mark;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.ui.activity.home.StoreHomePageActivity;
import com.hyphenate.easeui.utils.ImageLoad;

import java.util.List;

public class MarkAdapter extends BaseQuickAdapter<Mark> {

    private Context mContext;
    /**
     * Built fresh on every click and read only inside that click, so it holds the intent launched
     * last.
     */
    private Intent mIntent;

    public MarkAdapter(int layoutResId, List<Mark> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final Mark mark) {
        ImageLoad.getIns(mContext).load(mark.getPoster(), (ImageView) baseViewHolder.getView(R.id.iv_picture));
        baseViewHolder.setText(R.id.tv_descripe, mark.getSname());
        // The sales count follows a fixed label prefix.
        baseViewHolder.setText(R.id.tv_salevolums, "销量：" + mark.getSales());
        baseViewHolder.setText(R.id.tv_address, mark.getPlaces());
        baseViewHolder.setText(R.id.tv_eare, mark.getScopes());
        baseViewHolder.setText(R.id.tv_vocation, mark.getIndustry());
        baseViewHolder.setText(R.id.tv_watchnum, mark.getViews());
        baseViewHolder.setText(R.id.tv_follownum, mark.getCollects());
        RatingBar ratingBar = baseViewHolder.getView(R.id.rb_goodevalute);
        ratingBar.setRating(Float.valueOf(mark.getStars()));
        LinearLayout linearLayout = baseViewHolder.getView(R.id.ll_top);
        // A new listener is set on each bind, replacing the one from any earlier row this holder
        // showed, so a click opens the store bound last. The listener captures the final mark
        // parameter.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIntent = new Intent(mContext, StoreHomePageActivity.class);
                // The store id is the only extra passed, under the key AppConstants.EXTAR_SID.
                mIntent.putExtra(AppConstants.EXTAR_SID, mark.getSid());
                mContext.startActivity(mIntent);
            }
        });
    }
}
