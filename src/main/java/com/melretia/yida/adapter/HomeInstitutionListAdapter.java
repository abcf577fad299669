/*
 * Renders institution cards in two layouts chosen by item type. Type 1 is the large card with
 * type, address and industry lines. Type 2 is the small home card whose image is resized to a
 * square. Both then receive the image, company name, view count, star rating and scope, so both
 * layouts must contain those views.
 */
package com.melretia.yida.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.OrganizeListBean;
import com.hyphenate.easeui.utils.ImageLoad;
import com.melretia.yida.utils.UiUtils;
import com.melretia.yida.utils.WindowUtils;

import java.util.List;

//机构
public class HomeInstitutionListAdapter extends BaseMultiItemQuickAdapter<OrganizeListBean>{
    public HomeInstitutionListAdapter(List<OrganizeListBean> data) {
        super(data);
        addItemType(1, R.layout.item_rlv_institution_content_big);
        addItemType(2, R.layout.item_rlv_institution_content_small_home);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrganizeListBean institutionBarContentBean) {
        if (baseViewHolder.getItemViewType() == 2) {
            // Makes the image a square of half the screen width less 40 pixels; a 1080-pixel
            // screen gives 500 by 500.
            int screenWidth = WindowUtils.getScreenWidth(mContext);
            ImageView imageView = baseViewHolder.getView(R.id.img_image);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.height = screenWidth / 2 - 40;
            layoutParams.width = screenWidth / 2 - 40;
            imageView.setLayoutParams(layoutParams);
        } else {
            // An empty address, industry or (below) scope shows the R.string.empty text instead of
            // blank, and every bind sets each field, so a recycled card never keeps the previous
            // row's values.
            baseViewHolder.setText(R.id.txt_institution_type, institutionBarContentBean.getType())
                    .setText(R.id.txt_institution_address, TextUtils.isEmpty(institutionBarContentBean.getPlaces()) ?
                            UiUtils.getString(R.string.empty) : institutionBarContentBean.getPlaces())
                    .setText(R.id.txt_institution_trade, TextUtils.isEmpty(institutionBarContentBean.getIndustry()) ?
                            UiUtils.getString(R.string.empty) : institutionBarContentBean.getIndustry());
        }

        // This runs for both types, after the type 2 resize, so the image loads into the already
        // squared view.
        ImageLoad.getIns(mContext).load(institutionBarContentBean.getAvator(), (ImageView) baseViewHolder.getView(R.id.img_image));
        baseViewHolder.setText(R.id.txt_name, institutionBarContentBean.getCompany())
                .setText(R.id.txt_pageview, String.valueOf(institutionBarContentBean.getViews()))
                .setRating(R.id.rtb_grade, Float.valueOf(institutionBarContentBean.getStars()))
                .setText(R.id.txt_institution_territory, TextUtils.isEmpty(institutionBarContentBean.getScopes()) ?
                        UiUtils.getString(R.string.empty) : institutionBarContentBean.getScopes());
    }
}
