/*
 * Binds each SearchBean in a search result list to one row: the poster is loaded into img_image
 * through ImageLoad, the title and extendsX text are set, and the category code is turned into a
 * Chinese label in txt_category. BaseQuickAdapter calls convert once per row to bind, so all work
 * here is per item and no state is shared between rows.
 */
package com.melretia.yida.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.SearchBean;
import com.hyphenate.easeui.utils.ImageLoad;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<SearchBean>{
    public SearchAdapter(int layoutResId, List<SearchBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SearchBean searchBean) {
        ImageLoad.getIns(mContext).load(searchBean.getPoster(), (ImageView) baseViewHolder.getView(R.id.img_image));
        baseViewHolder.setText(R.id.txt_title, searchBean.getTitle())
                .setText(R.id.txt_extends, searchBean.getExtendsX());

        // Codes are matched as the strings "0" to "7"; any other value leaves txt_category as it
        // was, and a null category makes the String switch throw NullPointerException.
        switch (searchBean.getCategory()) {
            case "0":  //公开课
                baseViewHolder.setText(R.id.txt_category,"公开课");
                break;
            case "1": //内训课
                baseViewHolder.setText(R.id.txt_category,"内训课");
                break;
            case "2": //机构
                baseViewHolder.setText(R.id.txt_category,"机构");
                break;
            case "3": //讲师
                baseViewHolder.setText(R.id.txt_category,"讲师");
                break;
            case "4": //专家
                baseViewHolder.setText(R.id.txt_category,"专家");
                break;
            case "5": //商品
                baseViewHolder.setText(R.id.txt_category,"商品");
                break;
            case "6": //店铺
                baseViewHolder.setText(R.id.txt_category,"店铺");
                break;
            case "7": //文章
                baseViewHolder.setText(R.id.txt_category,"文章资讯");
                break;
        }
    }
}
