/*
 * Binds circle posts: an avatar loaded as a circle with a default icon, the nickname, the date in
 * yyyy.MM.dd form and the post text. When a post has pictures, a nested horizontal RecyclerView
 * gets a fresh CircleHomeItemAdapter for them, and tapping a thumbnail opens the photo viewer at
 * that index. Otherwise the strip is hidden.
 */
package com.melretia.yida.adapter;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.CircleListBean;
import com.melretia.yida.utils.DateUtils;
import com.hyphenate.easeui.utils.ImageLoad;
import com.melretia.yida.utils.UiUtils;

import java.util.List;

public class CircleHomeAdapter extends BaseQuickAdapter<CircleListBean> {
    /**
     * Holds only the picture strip of the row bound last; convert reassigns it on every call.
     */
    private RecyclerView mRecycleView;

    public CircleHomeAdapter(@LayoutRes int layoutResId, List<CircleListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final CircleListBean circleListBean) {
        ImageLoad.getIns(mContext).loadCircle(circleListBean.getAvator(), (ImageView) baseViewHolder.getView(R.id.img_icon), R.mipmap.ic_default_icon, R.mipmap.ic_default_icon);
        baseViewHolder.setText(R.id.txt_nickname, circleListBean.getNickname())
                .setText(R.id.txt_time, DateUtils.getDateStr(circleListBean.getCtime(), "yyyy.MM.dd"))
                .setText(R.id.txt_content, circleListBean.getWords());
        mRecycleView = baseViewHolder.getView(R.id.recyclerView);
        // A null list and an empty list are treated alike and both hide the strip. Visibility is
        // set in both branches because row views are recycled, so a strip shown for one post would
        // otherwise stay visible for a text-only post.
        if (circleListBean.getPictures() != null && circleListBean.getPictures().size() > 0) {
            mRecycleView.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecycleView.setLayoutManager(linearLayoutManager);
            // A new layout manager and adapter are made on each bind, so the strip always shows
            // this post's list rather than a recycled row's.
            CircleHomeItemAdapter circleHomeItemAdapter = new CircleHomeItemAdapter(R.layout.item_rlv_image, circleListBean.getPictures());
            mRecycleView.setAdapter(circleHomeItemAdapter);
            circleHomeItemAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    UiUtils.enterPhotoDetailPage(mContext, circleListBean.getPictures(), position);
                }
            });
        } else {
            mRecycleView.setVisibility(View.GONE);
        }
    }
}
