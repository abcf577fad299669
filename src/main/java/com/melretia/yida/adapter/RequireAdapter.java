/*
 * Binds each requirement into a card with its poster, title, company, type and end date. A tap on
 * the card's top area opens the requirement detail screen for that entry's did. The constructor's
 * Context is used both to load images and to start the activity.
 */
package com.melretia.yida.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.Require;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.ui.activity.home.NeedDetailActivity;
import com.melretia.yida.utils.DateUtils;
import com.hyphenate.easeui.utils.ImageLoad;

import java.util.List;

public class RequireAdapter extends BaseQuickAdapter<Require> {
    private Intent mIntent;
    private Context mContext;

    public RequireAdapter(int layoutResId, List<Require> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    protected void convert(BaseViewHolder baseViewHolder, final Require require) {
        ImageLoad.getIns(mContext).load(require.getPoster(), (ImageView) baseViewHolder.getView(R.id.iv_goodpicture));
        baseViewHolder.setText(R.id.tv_descripe, require.getTitle());
        baseViewHolder.setText(R.id.tv_organzationname, require.getCompany());
        baseViewHolder.setText(R.id.tv_requireteacher, require.getType());
        TextView tv_endtime = baseViewHolder.getView(R.id.tv_time);
        // The end time goes through the same DateUtils pattern that the other list adapters use
        // for creation times.
        String engTime = DateUtils.timeStampmomth(require.getEndtime(), "yyyy.MM.dd");
        tv_endtime.setText(engTime);
        LinearLayout linearLayout = baseViewHolder.getView(R.id.ll_top);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // The listener closes over the final require parameter, so each card opens the
                // detail screen for its own item. The Intent is kept in a field and replaced on
                // each tap.
                mIntent = new Intent(mContext, NeedDetailActivity.class);
                mIntent.putExtra(AppConstants.EXTAR_DID, require.getDid());
                mContext.startActivity(mIntent);
            }
        });
    }
}
