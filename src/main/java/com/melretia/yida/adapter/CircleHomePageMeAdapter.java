/*
 * Binds the current user's own posts for a personal page: the day number and year.month shown
 * apart, the post text, and the pictures in a nested grid whose column count follows how many
 * pictures there are. Tapping a thumbnail opens the photo viewer at that index, and the delete
 * button is forwarded to the adapter's child-click listener so the owner can remove the post.
 */
package com.melretia.yida.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.QueryCircleListBean;
import com.melretia.yida.utils.DateUtils;
import com.melretia.yida.utils.UiUtils;

import java.util.List;

//有删除
public class CircleHomePageMeAdapter extends BaseQuickAdapter<QueryCircleListBean> {
    private RecyclerView mRecycleView;

    public CircleHomePageMeAdapter(int layoutResId, @Nullable List<QueryCircleListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final QueryCircleListBean circleListBean) {
        // Both labels come from the same ctime, the day through pattern dd and the month line
        // through yyyy.MM.
        String day = DateUtils.getDateStr(circleListBean.getCtime(), "dd");
        String date = DateUtils.getDateStr(circleListBean.getCtime(), "yyyy" + "." + "MM");
        baseViewHolder.setText(R.id.txt_day, day)
                .setText(R.id.txt_date, date)
                .setText(R.id.txt_content, circleListBean.getWords());
        mRecycleView = baseViewHolder.getView(R.id.recyclerView);
        // With nested scrolling off, the outer list handles the scrolling, so the inner grid does
        // not take drag gestures meant for the feed.
        mRecycleView.setNestedScrollingEnabled(false);
        //如果数有值，就显示出来，默认三个一排
        if (circleListBean.getPictures() != null && circleListBean.getPictures().size() > 0) {
            mRecycleView.setVisibility(View.VISIBLE);
            GridLayoutManager layoutManager;
            // The span count is 3 for three or more pictures, 2 for exactly two and 1 for one;
            // five pictures lay out as a row of 3 and a row of 2. This matches
            // CircleHomeItemAdapter's sizing, which uses third-width tiles for three or more and
            // half-width tiles otherwise.
            if (circleListBean.getPictures().size() >= 3) {
                layoutManager = new GridLayoutManager(mContext, 3);
            } else if (circleListBean.getPictures().size() == 2) {
                layoutManager = new GridLayoutManager(mContext, 2);
            } else {
                layoutManager = new GridLayoutManager(mContext, 1);
            }
            mRecycleView.setLayoutManager(layoutManager);
            // The grid item layout item_rlv_image_grid is used here in place of the horizontal
            // strip's item_rlv_image.
            CircleHomeItemAdapter circleHomeItemAdapter = new CircleHomeItemAdapter(R.layout.item_rlv_image_grid, circleListBean.getPictures());
            mRecycleView.setAdapter(circleHomeItemAdapter);
            circleHomeItemAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    UiUtils.enterPhotoDetailPage(mContext, circleListBean.getPictures(), position);
                }
            });
        } else {
            // Hiding the grid in this branch resets a recycled row that showed pictures before.
            mRecycleView.setVisibility(View.GONE);
        }
        // The owner tells delete apart from other child clicks by the ibt_delete id and gets the
        // row position to find the post.
        baseViewHolder.setOnClickListener(R.id.ibt_delete, new OnItemChildClickListener());
    }
}
