/*
 * Shows each picture item in a cell by loading its image URL into one ImageView and making that
 * image tappable; a tap only shows a short toast through the Context passed in at construction.
 */
package com.melretia.yida.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.PicturesPic;
import com.hyphenate.easeui.utils.ImageLoad;
import com.melretia.yida.utils.ToastUtils;

import java.util.List;

public class PictureAdapter extends BaseQuickAdapter<PicturesPic> {
    private Context mContext;

    public PictureAdapter(int layoutResId, List<PicturesPic> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    protected void convert(BaseViewHolder baseViewHolder, PicturesPic pictures) {
        ImageLoad.getIns(this.mContext).load(pictures.getPictureImg(), (ImageView) baseViewHolder.getView(R.id.iv_picture));
        // This fetches the same view that was just given to the image loader, so the click handler
        // is attached to it. Setting the listener on every bind replaces the old one, so recycled
        // cells never carry more than one handler.
        ImageView imageView = baseViewHolder.getView(R.id.iv_picture);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                ToastUtils.show(PictureAdapter.this.mContext, "上传图片");
            }
        });
    }
}
