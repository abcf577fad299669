/*
 * Renders each of the user's published entries with its poster, title, type, creation date and
 * applicant count. Taps on the edit, delete, end and count views go through the base adapter's
 * child-click handling, so the owning screen chooses the action. The row binding matches the
 * overdue list's and adds the edit and end actions.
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

public class PublishAdapter extends BaseQuickAdapter<Publishing> {
    private Context mContext;

    public PublishAdapter(int layoutResId, List<Publishing> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    protected void convert(BaseViewHolder baseViewHolder, Publishing publishing) {
        ImageLoad.getIns(this.mContext).load(publishing.getPoster(), (ImageView) baseViewHolder.getView(R.id.iv_goodpicture));
        baseViewHolder.setText(R.id.tv_requirename, publishing.getTitle());
        baseViewHolder.setText(R.id.tv_requireteacher, publishing.getType());
        baseViewHolder.setText(R.id.tv_tv_publishtime, DateUtils.timeStampmomth(publishing.getCtime(), "yyyy.MM.dd"));
        baseViewHolder.setText(R.id.tv_receivenum, "接收人数:" + publishing.getApplys());
        // Each bind attaches a new listener to all four action views, replacing whatever a
        // recycled row carried.
        baseViewHolder.setOnClickListener(R.id.tv_editor, new OnItemChildClickListener());
        baseViewHolder.setOnClickListener(R.id.tv_delete, new OnItemChildClickListener());
        baseViewHolder.setOnClickListener(R.id.tv_end, new OnItemChildClickListener());
        baseViewHolder.setOnClickListener(R.id.tv_receivenum, new OnItemChildClickListener());
    }
}
