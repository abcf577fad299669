/*
 * Fills each video row in a single-layout list with its poster image, title, view count and
 * creation time; the caller supplies the layout resource.
 */
package com.melretia.yida.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.VideosBean;
import com.melretia.yida.utils.DateUtils;
import com.hyphenate.easeui.utils.ImageLoad;

import java.util.List;

public class LecturerVideoAdapter extends BaseQuickAdapter<VideosBean> {

    public LecturerVideoAdapter(int layoutResId, List<VideosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VideosBean videosBean) {

        ImageLoad.getIns(mContext).load(videosBean.getPoster(),(ImageView) baseViewHolder.getView(R.id.img_image));
        // The creation time passes through DateUtils.getDateStr to become display text, while the
        // view count is set as it is.
        baseViewHolder.setText(R.id.txt_title, videosBean.getTitle())
                .setText(R.id.txt_number, videosBean.getViews())
                .setText(R.id.txt_time, DateUtils.getDateStr(videosBean.getCtime()));
    }
}
