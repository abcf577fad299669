/*
 * Lists the user's proposals, each as a title plus a creation time. The time is the text that
 * DateUtils.getStandardDate produces from ctime.
 */
package com.melretia.yida.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.MyPropose;
import com.melretia.yida.utils.DateUtils;

import java.util.List;

public class FragmentMyProposeAdapter extends BaseQuickAdapter<MyPropose> {
    public FragmentMyProposeAdapter(int layoutResId, List<MyPropose> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyPropose myPropose) {
        baseViewHolder.setText(R.id.tv_content, myPropose.getTitle());
        TextView tv_timebefore = baseViewHolder.getView(R.id.tv_timebefore);
        // getStandardDate is used here rather than getDateStr, so this list shows a different time
        // format from the course lists.
        String date = DateUtils.getStandardDate(myPropose.getCtime());
        tv_timebefore.setText(date);
    }
}
