/*
 * Loads each URL of the list into the row's img_comment view through the shared ImageLoad helper.
 * No sizing or click handling is set, so the item layout decides the size.
 */
package com.melretia.yida.adapter;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.hyphenate.easeui.utils.ImageLoad;

import java.util.List;

public class CommentImageAdapter extends BaseQuickAdapter<String> {

    public CommentImageAdapter(@LayoutRes int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String imgUrl) {
        // mContext here is the one inherited from BaseQuickAdapter, since this class declares no
        // context of its own.
        ImageLoad.getIns(mContext).load(imgUrl, (ImageView) baseViewHolder.getView(R.id.img_comment));
    }
}
