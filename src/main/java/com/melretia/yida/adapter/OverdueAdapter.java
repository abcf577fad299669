/*
 * Renders each overdue publishing entry as a row with its poster, title, type, creation date and
 * applicant count. Taps on the delete and count views go through the base adapter's child-click
 * handling, so the screen that owns this adapter, not this class, decides what they do. The
 * Context from the constructor is used only for image loading.
 */
package com.melretia.yida.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.Publishing;
import com.melretia.yida.utils.DateUtils;
import com.hyphenate.easeui.utils.ImageLoad;

import java.util.List;

public class OverdueAdapter extends BaseQuickAdapter<Publishing> {
    private Context mContext;

    public OverdueAdapter(int layoutResId, List<Publishing> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    protected void convert(BaseViewHolder baseViewHolder, Publishing publishing) {
        ImageLoad.getIns(this.mContext).load(publishing.getPoster(), (ImageView) baseViewHolder.getView(R.id.iv_goodpicture));
        baseViewHolder.setText(R.id.tv_requirename, publishing.getTitle());
        baseViewHolder.setText(R.id.tv_requireteacher, publishing.getType());
        // The creation timestamp is turned into a day-level text with dots as separators through
        // DateUtils.
        baseViewHolder.setText(R.id.tv_tv_publishtime, DateUtils.timeStampmomth(publishing.getCtime(), "yyyy.MM.dd"));
        baseViewHolder.setText(R.id.tv_receivenum, "接收人数:" + publishing.getApplys());
        // A new listener is attached on every bind, so a recycled row never keeps a listener from
        // the item it showed before.
        baseViewHolder.setOnClickListener(R.id.tv_delete, new OnItemChildClickListener());
        baseViewHolder.setOnClickListener(R.id.tv_receivenum, new OnItemChildClickListener());
    }
}
