package com.melretia.yida.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;

import java.util.List;

/**
 * One course day of a month in CourseTimeAdapter's grid: a yyyyMMdd string shown as its day.
 */
public class CourseDayAdapter extends BaseQuickAdapter<String> {
    public CourseDayAdapter(int layoutResId, List<String> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String day) {
        baseViewHolder.setText(R.id.tv_courseday, Integer.parseInt(day.substring(6, 8)) + "日");
    }
}
