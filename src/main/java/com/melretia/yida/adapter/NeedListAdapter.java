/*
 * Binds demand-list beans into one of two row layouts, large for item type 1 and small for item
 * type 2. The base adapter picks the layout for each bean, then calls convert to fill it with the
 * poster, title, company, type, formatted end time and application count.
 */
package com.melretia.yida.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.NeedListBean;
import com.melretia.yida.constants.AppConfig;
import com.melretia.yida.utils.DateUtils;
import com.hyphenate.easeui.utils.ImageLoad;

import java.util.List;

/**
 * 需求列表 adapter
 */
public class NeedListAdapter extends BaseMultiItemQuickAdapter<NeedListBean> {
    /**
     * 构造
     *
     * @param data
     */
    public NeedListAdapter(List<NeedListBean> data) {
        super(data);
        addItemType(1, R.layout.item_rlv_needlist_big);
        addItemType(2, R.layout.item_rlv_needlist_small);
    }

    @Override
    protected void convert(BaseViewHolder helper, NeedListBean item) {
        ImageLoad.getIns(mContext).load(item.getPoster(), helper.<ImageView>getView(R.id.img_image));
        // A null or empty company or type is shown as an empty string. The end time uses the
        // issue-detail date format, and the count gets a suffix, so 5 applications reads 5次.
        helper
                .setText(R.id.txt_title, item.getTitle())
                .setText(R.id.txt_institution, !TextUtils.isEmpty(item.getCompany()) ? item.getCompany() : "")
                .setText(R.id.txt_need_type, !TextUtils.isEmpty(item.getType()) ? item.getType() : "")
                .setText(R.id.txt_end_time, DateUtils.timeStamp2Date(item.getEndtime(), AppConfig
                        .ISSUE_DETAIL_FORMAT))
                .setText(R.id.txt_number, item.getApplys() + "次");
    }
}
