/*
 * Binds rows of an expert list, choosing a big or a small row layout by item type and filling in
 * the avatar, the name and a two-color introduction line. The library calls convert for each
 * visible row. The same convert fills both layouts, so the two layouts share the view ids it uses.
 */
package com.melretia.yida.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.MavinListBean;
import com.hyphenate.easeui.utils.ImageLoad;
import com.melretia.yida.utils.UiUtils;

import java.util.List;

/**
 * @ClassName MavinListAdapter
 * @Description 大V列表适配器
 */
public class MavinListAdapter extends BaseMultiItemQuickAdapter<MavinListBean> {

    public MavinListAdapter(List<MavinListBean> data) {
        super(data);
        // Both layouts must contain img_image, txt_name, txt_introduction and txt_quiz, because
        // convert looks them up without checking the item type.
        addItemType(MavinListBean.TYPE_ITEM_BIG, R.layout.item_rlv_mavin_big);
        addItemType(MavinListBean.TYPE_ITEM_SMALL, R.layout.item_rlv_mavin_small);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MavinListBean bean) {
        //大V头像
        ImageLoad.getIns(mContext).load(bean.getAvator(), baseViewHolder.getView(R.id.img_image));
        //大V昵称
        baseViewHolder.setText(R.id.txt_name,bean.getRname());
        //个人介绍
        //如果个人介绍是空，应该显示"空"
        String intro = TextUtils.isEmpty(bean.getIntroduce()) ? UiUtils.getString(R.string.empty)
                : bean.getIntroduce();
        // The text is the introduction prefix followed by the introduction; a null or empty
        // introduction is replaced by the R.string.empty text.
        SpannableString spanStr = new SpannableString(UiUtils.getString(R.string.personal_introduction) + intro);
        // 建立span对象控制文字颜色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(UiUtils.getColor(R.color.color_ccc)); // 设置文字颜色
        // 需要设置正确的位置，否则程序出问题
        spanStr.setSpan(colorSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //给TextView赋值
        TextView txtIntroduction = baseViewHolder.getView(R.id.txt_introduction);
        txtIntroduction.setText(spanStr);
        // Sends taps on the quiz button through the library's item-child click handling, so the
        // owning screen decides what they do.
        baseViewHolder.setOnClickListener(R.id.txt_quiz,new OnItemChildClickListener());

    }

    @Override
    public void setEmptyView(View emptyView) {
        // Passing true for both flags keeps the header and footer on screen together with the
        // empty view in this library's overload.
        super.setEmptyView(true, true, emptyView);
    }
}
