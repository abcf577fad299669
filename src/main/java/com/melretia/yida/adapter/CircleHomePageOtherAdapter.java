/*
 * Binds another user's posts with the same split date and post text as the personal-page adapter
 * but no delete button, and shows pictures in a horizontal strip rather than a grid. A fresh
 * CircleHomeItemAdapter renders the thumbnails on each bind, and a tap opens the photo viewer at
 * the tapped image.
 */
package com.melretia.yida.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.QueryCircleListBean;
import com.melretia.yida.utils.DateUtils;
import com.melretia.yida.utils.UiUtils;

import java.util.List;

public class CircleHomePageOtherAdapter extends BaseQuickAdapter<QueryCircleListBean> {
    private RecyclerView mRecycleView;


    public CircleHomePageOtherAdapter(int layoutResId, @Nullable List<QueryCircleListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final QueryCircleListBean otherCircleHomeListBean) {
        // day uses pattern dd and date uses yyyy.MM on one ctime, so the two labels always
        // describe the same moment.
        String day = DateUtils.getDateStr(otherCircleHomeListBean.getCtime(), "dd");
        String date = DateUtils.getDateStr(otherCircleHomeListBean.getCtime(), "yyyy" + "." + "MM");
        baseViewHolder.setText(R.id.txt_day, day)
                .setText(R.id.txt_date, date)
                .setText(R.id.txt_content, otherCircleHomeListBean.getWords());
        mRecycleView = baseViewHolder.getView(R.id.recyclerView);
        // Any non-empty list shows the strip, while null or empty hides it; both branches set
        // visibility because recycled row views keep their last state.
        if (otherCircleHomeListBean.getPictures() != null && otherCircleHomeListBean.getPictures().size() > 0) {
            mRecycleView.setVisibility(View.VISIBLE);
            // Nested scrolling is left on here and the strip scrolls sideways, so many pictures
            // can run past the screen edge instead of wrapping into rows as on the personal page.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecycleView.setLayoutManager(linearLayoutManager);
            CircleHomeItemAdapter circleHomeItemAdapter = new CircleHomeItemAdapter(R.layout.item_rlv_image, otherCircleHomeListBean.getPictures());
            mRecycleView.setAdapter(circleHomeItemAdapter);
            circleHomeItemAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // position indexes getPictures() of the post captured at bind time, so the
                    // viewer opens the tapped picture of the right post.
                    UiUtils.enterPhotoDetailPage(mContext, otherCircleHomeListBean.getPictures(), position);
                }
            });
        } else {
            mRecycleView.setVisibility(View.GONE);
        }
    }
}
