/*
 * Each row is one month of course dates. The row's heading is built from the first string in its
 * list, and below it a five-column grid renders the same strings through CourseDayAdapter.
 */
package com.melretia.yida.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;

import java.util.List;

public class CourseTimeAdapter extends BaseQuickAdapter<List<String>> {
    public CourseTimeAdapter(int layoutResId, List<List<String>> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, List<String> strings) {
        // The first string must begin with a yyyyMM prefix. For "20190305" the year is "2019" and
        // the month is "03", which is parsed to 3, giving "2019年3月". A string shorter than six
        // characters throws.
        String year = strings.get(0).substring(0,4);
        year += "年";
        String month = strings.get(0).substring(4,6);
        month = (Integer.parseInt(month))+"月";
        baseViewHolder.setText(R.id.tv_yearandmonth,year+month);
        RecyclerView recyclerView = baseViewHolder.getView(R.id.rc_courseday);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext, 5);
        recyclerView.setLayoutManager(linearLayoutManager);
        // This field is replaced on every bind, so it only refers to the grid of the row bound
        // most recently.
        mCourseDayAdapter = new CourseDayAdapter(R.layout.item_courseday,strings,mContext);
        recyclerView.setAdapter(mCourseDayAdapter);

    }

    private CourseDayAdapter mCourseDayAdapter;
    /**
     * Hides the base adapter's context field; the constructor assigns this one, and convert reads
     * it.
     */
    private Context mContext;


}
