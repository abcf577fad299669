/*
 * Binds news items into the single layout passed to the constructor, showing title, description,
 * date, view count and poster.
 */
package com.melretia.yida.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.NewsInformationBean;
import com.melretia.yida.utils.DateUtils;
import com.hyphenate.easeui.utils.ImageLoad;
import com.melretia.yida.utils.UiUtils;

import java.util.List;

/**
 * 资讯适配器
 */
public class NewsInformationAdapter extends BaseQuickAdapter<NewsInformationBean> {

    public NewsInformationAdapter(int layoutResId, List<NewsInformationBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NewsInformationBean newsInformationBean) {
        // ctime is formatted as yyyy-MM-dd, and the view count gets a 浏览数： label, so 12 views
        // reads 浏览数：12.
        baseViewHolder
                .setText(R.id.txt_title, newsInformationBean.getTitle())
                .setText(R.id.txt_desc, newsInformationBean.getDescribes())//资讯描述
                .setText(R.id.txt_date, DateUtils.getDateStr(newsInformationBean.getCtime(), "yyyy-MM-dd"))//获取时间
                .setText(R.id.txt_number, "浏览数：" + newsInformationBean.getViews());//浏览数量
        // The poster loads through the application context from UiUtils rather than the row's own
        // context.
        ImageLoad.getIns(UiUtils.getContext()).load(newsInformationBean.getPoster(), (ImageView) baseViewHolder
                .getView(R.id.img_image));
    }
}
