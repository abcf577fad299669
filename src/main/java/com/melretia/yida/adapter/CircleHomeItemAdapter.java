/*
 * Shows one image per URL and sizes each thumbnail from a screen width stored through SPUtils
 * under key_screen_width. With three or more images each tile gets about a third of that width,
 * otherwise about half, minus a fixed margin. It is the inner adapter for the picture strips and
 * grids of posts.
 */
package com.melretia.yida.adapter;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.hyphenate.easeui.utils.ImageLoad;
import com.melretia.yida.utils.SPUtils;
import com.melretia.yida.utils.UiUtils;

import java.util.List;

public class CircleHomeItemAdapter extends BaseQuickAdapter<String> {
    private final int mScreenWidth;
    private int mMargin = 70;

    public CircleHomeItemAdapter(@LayoutRes int layoutResId, List<String> data) {
        super(layoutResId, data);
        // The width is read once, at construction; if nothing was stored under key_screen_width,
        // the default 0 is used.
        mScreenWidth = (int) SPUtils.getSP(UiUtils.getContext(), "key_screen_width", 0);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String imgUrl) {
        ImageView img = baseViewHolder.getView(R.id.img_image);
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        // getData().size() counts the whole list, so every thumbnail of one post gets the same
        // size. With a width of 1080, three images give 1080/3-70+10 = 300 wide by 290 high, while
        // one or two give 1080/2-70 = 470 square.
        if (getData().size() >= 3) {
            layoutParams.width = mScreenWidth / 3 - mMargin + 10;
            layoutParams.height = mScreenWidth / 3 - mMargin;
        } else {
            layoutParams.width = mScreenWidth / 2 - mMargin;
            layoutParams.height = mScreenWidth / 2 - mMargin;
        }
        img.setLayoutParams(layoutParams);
        ImageLoad.getIns(mContext).load(imgUrl, img);
    }
}
