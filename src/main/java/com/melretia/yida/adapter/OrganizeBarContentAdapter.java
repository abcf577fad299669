/*
 * Binds organization beans into a large layout for item type 1 or a small one for type 2. Each row
 * gets a logo from the avatar field, company name, view count, type, places, scopes, industry and
 * a star rating.
 */
package com.melretia.yida.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.OrganizeListBean;
import com.hyphenate.easeui.utils.ImageLoad;
import com.melretia.yida.utils.UiUtils;

import java.util.List;

/**
 * 机构列表adapter
 * <p/>
 */
public class OrganizeBarContentAdapter extends BaseMultiItemQuickAdapter<OrganizeListBean> {

    /**
     * 构造函数
     *
     * @param data 数据源
     */
    public OrganizeBarContentAdapter(List<OrganizeListBean> data) {
        super(data);
        addItemType(1, R.layout.item_rlv_institution_content_big);
        addItemType(2, R.layout.item_rlv_institution_content_small);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrganizeListBean institutionBarContentBean) {
        ImageLoad.getIns(mContext).load
                (institutionBarContentBean.getAvator(), (ImageView) baseViewHolder.getView(R.id.img_image));
        // Places, scopes and industry fall back to the empty string resource when null or empty,
        // while type is set as is. The view count goes through String.valueOf, so 12 shows as 12.
        // Stars must be a numeric string for Float.valueOf, so "4.5" gives a 4.5 rating.
        baseViewHolder
                .setText(R.id.txt_name, institutionBarContentBean.getCompany())
                .setText(R.id.txt_pageview, String.valueOf(institutionBarContentBean.getViews()))
                .setText(R.id.txt_institution_type, institutionBarContentBean.getType())
                .setText(R.id.txt_institution_address, !TextUtils.isEmpty(institutionBarContentBean
                        .getPlaces()) ? institutionBarContentBean.getPlaces() : UiUtils.getString(R.string.empty))
                .setText(R.id.txt_institution_territory, !TextUtils.isEmpty(institutionBarContentBean
                        .getScopes()) ? institutionBarContentBean.getScopes() : UiUtils.getString(R.string.empty))
                .setText(R.id.txt_institution_trade, !TextUtils.isEmpty(institutionBarContentBean
                        .getIndustry()) ? institutionBarContentBean.getIndustry() : UiUtils.getString(R.string.empty))
                .setRating(R.id.rtb_grade, Float.valueOf(institutionBarContentBean.getStars()));
    }
}
