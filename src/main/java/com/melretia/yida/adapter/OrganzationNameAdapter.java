/*
 * Shows each organization item of a list as a row by writing only its company text into the row's
 * tv_organzationname view; the base adapter decides when each row is bound.
 */
package com.melretia.yida.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.OrganzationName;

import java.util.List;

public class OrganzationNameAdapter extends BaseQuickAdapter<OrganzationName> {
    private Context mContext;

    public OrganzationNameAdapter(Context context, int layoutResId, List<OrganzationName> data) {
        super(layoutResId, data);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    protected void convert(BaseViewHolder baseViewHolder, OrganzationName organzationName) {
        baseViewHolder.setText(R.id.tv_organzationname, organzationName.getCompany());
    }
}
