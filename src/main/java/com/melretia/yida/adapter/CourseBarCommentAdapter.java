/*
 * Binds one course-bar comment per row: a round avatar, the nickname, the formatted comment time,
 * the text and a horizontal strip of attached pictures. The picture strip is a nested RecyclerView
 * fed by CommentImageAdapter. Tapping a picture opens the photo detail page at that picture's
 * position.
 */
package com.melretia.yida.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.CourseBarCommentBean;
import com.melretia.yida.utils.DateUtils;
import com.hyphenate.easeui.utils.ImageLoad;
import com.melretia.yida.utils.UiUtils;

import java.util.List;

public class CourseBarCommentAdapter extends BaseQuickAdapter<CourseBarCommentBean> {
    public CourseBarCommentAdapter(int layoutResId, List<CourseBarCommentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final CourseBarCommentBean courseBarCommentBean) {
        // The same default icon is passed for both fallback images, so a missing or unloadable
        // avatar falls back to that one picture.
        ImageLoad.getIns(mContext).loadCircle(courseBarCommentBean.getAvator(), (ImageView) baseViewHolder.getView(R.id.img_icon),
                R.mipmap.ic_default_icon, R.mipmap.ic_default_icon);
        baseViewHolder.setText(R.id.txt_nickname, courseBarCommentBean.getNickname())
                .setText(R.id.txt_time, DateUtils.getDateStr(courseBarCommentBean.getCommtime()))
                .setText(R.id.txt_content, courseBarCommentBean.getCommttxt());

        // A new layout manager and image adapter are built on every bind. When there are no
        // pictures, the adapter is cleared instead, so a recycled row does not keep showing the
        // previous comment's images.
        if (courseBarCommentBean.getPictures() != null && courseBarCommentBean.getPictures().size() > 0) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            RecyclerView recyclerView = baseViewHolder.getView(R.id.recyclerView);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            final CommentImageAdapter commentImageAdapter = new CommentImageAdapter(R.layout.item_rlv_comment_image, courseBarCommentBean.getPictures());
            recyclerView.setAdapter(commentImageAdapter);
            commentImageAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int i) {
                    // The position i from the inner adapter is passed straight on as the starting
                    // index into the same picture list that the strip shows.
                    UiUtils.enterPhotoDetailPage(mContext, courseBarCommentBean.getPictures(), i);
                }
            });

        } else {
            ((RecyclerView) baseViewHolder.getView(R.id.recyclerView)).setAdapter(null);
        }
    }
}
