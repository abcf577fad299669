/*
 * Fills simple menu rows, each with the text and the image resource id taken from a MyPageBean.
 */
package com.melretia.yida.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.MyPageBean;

import java.util.List;

public class MyPageAdapter extends BaseQuickAdapter<MyPageBean> {

    /**
     * The list is untyped, so its elements must be MyPageBean or binding fails with
     * ClassCastException.
     */
    public MyPageAdapter(int layoutResId, List data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyPageBean myPageBean) {
        baseViewHolder.setText(R.id.txt_item_left, myPageBean.getText());
        baseViewHolder.setImageResource(R.id.img_item_left, myPageBean.getImage());
    }

}
