/*
 * Shows filter tags in two layouts chosen by each bean's item type: type 1 uses the selected-tag
 * layout and type 2 the normal one.
 */
package com.melretia.yida.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.FilterBean;

import java.util.List;

public class FilterAdapter extends BaseMultiItemQuickAdapter<FilterBean> {
    public FilterAdapter(List<FilterBean> data) {
        super(data);
        addItemType(1, R.layout.item_rlv_filter_selected);
        addItemType(2, R.layout.item_rlv_filter_normal);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FilterBean filterBean) {
        baseViewHolder.setText(R.id.txt_tag, filterBean.getTag());
        // Registers the tag text as a child-click target, so the adapter's item-child-click
        // listener receives taps on that view.
        baseViewHolder.setOnClickListener(R.id.txt_tag, new BaseQuickAdapter.OnItemChildClickListener());
    }
}
