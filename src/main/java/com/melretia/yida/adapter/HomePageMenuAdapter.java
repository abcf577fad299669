/*
 * Fills a menu row with the title text and icon from each MyPageBean; getImage is passed to
 * setImageResource, so it must be a drawable resource id.
 */
package com.melretia.yida.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.MyPageBean;

import java.util.List;

public class HomePageMenuAdapter extends BaseQuickAdapter<MyPageBean> {
    public HomePageMenuAdapter(int layoutResId, List<MyPageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyPageBean myPageBean) {
        baseViewHolder.setText(R.id.txt_title, myPageBean.getText());
        baseViewHolder.setImageResource(R.id.img_icon, myPageBean.getImage());
    }
}
