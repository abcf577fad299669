/*
 * Binds teacher records into a recycler list with two row layouts: type 1 uses the big lecturer
 * layout and type 2 the small bar layout, and convert fills both from the same fields. Each bind
 * loads the avatar and fills the name, view count, tags, place, rating and price. It then decides
 * whether the sex label and the authorization badge are shown.
 */
package com.melretia.yida.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.TeachersBean;
import com.hyphenate.easeui.utils.ImageLoad;
import com.melretia.yida.utils.UiUtils;

import java.util.List;

public class LecturerBarContentAdapter extends BaseMultiItemQuickAdapter<TeachersBean> {

    public LecturerBarContentAdapter(List<TeachersBean> data) {
        super(data);
        // The type number each item reports picks its layout, so both layouts must hold every view
        // id that convert touches.
        addItemType(1, R.layout.item_rlv_lecturer_big);
        addItemType(2, R.layout.item_rlv_lecturerbar_small);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TeachersBean lecturerListBean) {

        ImageLoad.getIns(mContext).load(lecturerListBean.getAvator(),(ImageView) baseViewHolder.getView(R.id.img_image));
        // Empty tags or places fall back to the shared empty string. An empty fee shows the money
        // sign followed by "0", while a fee of "120" shows the sign then "120".
        baseViewHolder.setText(R.id.txt_name, lecturerListBean.getRname())
                .setText(R.id.txt_pageview, String.valueOf(lecturerListBean.getViews()))
                .setText(R.id.txt_tag, TextUtils.isEmpty(lecturerListBean.getTags()) ? UiUtils.getString(R.string.empty) : lecturerListBean.getTags())
                .setText(R.id.txt_obode, TextUtils.isEmpty(lecturerListBean.getPlaces()) ? UiUtils.getString(R.string.empty) : lecturerListBean.getPlaces())
                .setRating(R.id.rtb_grade, Float.valueOf(lecturerListBean.getStars()))
                .setText(R.id.txt_price,TextUtils.isEmpty( lecturerListBean.getClassfee()) ? UiUtils.getString(R.string.money_sign)+"0" : UiUtils.getString(R.string.money_sign) + lecturerListBean.getClassfee() );

        TextView tv_sex = baseViewHolder.getView(R.id.tv_sex);
        // Rows are recycled, so both optional views start hidden and are shown again only when the
        // current record calls for it.
        tv_sex.setVisibility(View.GONE);
        ImageView mIvmageLecture = baseViewHolder.getView(R.id.iv_lecture);
        mIvmageLecture.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(lecturerListBean.getSex())) {
            tv_sex.setVisibility(View.VISIBLE);
            // Only "1" and "2" pick a label text and background; any other non-empty value hides
            // the label again.
            if (lecturerListBean.getSex().equals("1")) {
                tv_sex.setText("男");
                tv_sex.setBackgroundResource(R.drawable.text_sex_boy);
            } else if (lecturerListBean.getSex().equals("2")) {
                tv_sex.setText("女");
                tv_sex.setBackgroundResource(R.drawable.text_sex_girl);
            } else {
                tv_sex.setVisibility(View.GONE);
            }
        } else {
            tv_sex.setVisibility(View.GONE);
        }
        // The badge shows only when isauth equals "1"; an empty value leaves it hidden from the
        // earlier reset.
        if (!TextUtils.isEmpty(lecturerListBean.getIsauth())){
            mIvmageLecture.setVisibility(View.VISIBLE);
            if (lecturerListBean.getIsauth().equals("1")){
                mIvmageLecture.setBackgroundResource(R.mipmap.ic_homepage);
            }else {
                mIvmageLecture.setVisibility(View.GONE);
            }
        }
    }
}
