/*
 * Shows filter tags as a list of strings and highlights the one at the position given at
 * construction.
 */
package com.melretia.yida.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.utils.UiUtils;

import java.util.List;

public class MavinFilterAdapter extends BaseQuickAdapter<String> {
    private int mCurPosition;

    public MavinFilterAdapter(int layoutResId, List<String> data, int curPosition) {
        super(layoutResId, data);
        mCurPosition = curPosition;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        TextView tag = baseViewHolder.getView(R.id.txt_tag);
        // Matches by text, not by position, so every entry equal to the selected string is
        // highlighted. mCurPosition must be a valid index into the data, or get throws.
        if(getData().get(mCurPosition).equals(s)){
            tag.setBackgroundResource(R.drawable.bg_item_filter_pressed);
            tag.setTextColor(0xffffffff);
        }else{
            tag.setBackgroundResource(R.drawable.bg_btn_gray);
            tag.setTextColor(UiUtils.getColor(R.color.txt_666));
        }
        baseViewHolder.setText(R.id.txt_tag, s);
    }
}
