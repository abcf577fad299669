/*
 * Binds teacher records into a recycler list with two layouts, type 1 big and type 2 small, using
 * the same data fields for both. Small rows first get a square avatar sized to about half the
 * screen. Each bind then sets the sex label, avatar, text fields, rating and the authorization
 * badge.
 */
package com.melretia.yida.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.TeachersBean;
import com.hyphenate.easeui.utils.ImageLoad;
import com.melretia.yida.utils.UiUtils;
import com.melretia.yida.utils.WindowUtils;

import java.util.List;

public class LecturerListAdapter extends BaseMultiItemQuickAdapter<TeachersBean> {

    public LecturerListAdapter(List<TeachersBean> data) {
        super(data);
        addItemType(1, R.layout.item_rlv_lecturer_big);
        addItemType(2, R.layout.item_rlv_lecturer_small);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TeachersBean baseList) {
        // Only type 2 rows are resized; big rows keep their layout size. A screen width of 1080
        // gives 1080 / 2 - 40 = 500, so the image becomes 500 by 500.
        if (baseViewHolder.getItemViewType() == 2) {
            int screenWidth = WindowUtils.getScreenWidth(mContext);
            ImageView imageView = baseViewHolder.getView(R.id.img_image);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.height = screenWidth / 2 - 40;
            layoutParams.width = screenWidth / 2 - 40;
            imageView.setLayoutParams(layoutParams);
        }

        TextView tv_sex = baseViewHolder.getView(R.id.tv_sex);

        // The label shows only for "1" or "2", each with its own text and background. Any other
        // value clears the text and hides the label, and an empty value hides it too.
        if (!TextUtils.isEmpty(baseList.getSex())) {
            tv_sex.setVisibility(View.VISIBLE);
            if (baseList.getSex().equals("1")) {
                tv_sex.setText("男");
                tv_sex.setBackgroundResource(R.drawable.text_sex_boy);
            } else if (baseList.getSex().equals("2")) {
                tv_sex.setText("女");
                tv_sex.setBackgroundResource(R.drawable.text_sex_girl);
            } else {
                tv_sex.setText("");
                tv_sex.setVisibility(View.GONE);
            }
        } else {
            tv_sex.setVisibility(View.GONE);
        }

        ImageLoad.getIns(mContext).load(baseList.getAvator(), (ImageView) baseViewHolder.getView(R.id.img_image));
        // Empty tags and places fall back to the shared empty string. Unlike the bar adapter, an
        // empty fee also shows that empty string rather than a zero price.
        baseViewHolder.setText(R.id.txt_name, baseList.getRname())
                .setText(R.id.txt_pageview, String.valueOf(baseList.getViews()))
                .setText(R.id.txt_tag, !TextUtils.isEmpty(baseList.getTags()) ? baseList.getTags() : UiUtils.getString(R.string.empty))
                .setText(R.id.txt_obode, !TextUtils.isEmpty(baseList.getPlaces()) ? baseList.getPlaces() : UiUtils.getString(R.string.empty))
                .setText(R.id.txt_price, !TextUtils.isEmpty(baseList.getClassfee()) ? UiUtils.getString(R.string.money_sign) + baseList.getClassfee() : UiUtils.getString(R.string.empty))
                .setRating(R.id.rtb_grade, Float.valueOf(baseList.getStars()));
        ImageView iv_lecture = baseViewHolder.getView(R.id.iv_lecture);
        // Hidden first because the holder may be reused from a row that showed the badge; it
        // reappears only when isauth is "1".
        iv_lecture.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(baseList.getIsauth())) {
            if (baseList.getIsauth().equals("1")) {
                iv_lecture.setBackgroundResource(R.mipmap.ic_homepage);
                iv_lecture.setVisibility(View.VISIBLE);
            }
        }
    }
}
