/*
 * Binds chat rows into a two-layout list, where each TalkBean's item type picks a right-side
 * layout for 0 or a left-side layout for 1. convert fills the avatar, text and an optional time
 * header. The time shows at layout position 1, or when this row's ctime exceeds the ctime of the
 * nearest earlier row that has one by at least 100.
 */
package com.melretia.yida.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.TalkBean;
import com.melretia.yida.constants.AppConfig;
import com.melretia.yida.utils.DateUtils;
import com.hyphenate.easeui.utils.ImageLoad;

import java.util.List;

public class TalkAdapter extends BaseMultiItemQuickAdapter<TalkBean> {
    public TalkAdapter(List<TalkBean> data) {
        super(data);
        // Type 0 maps to the right-hand layout and type 1 to the left-hand one; these are the only
        // two types registered here.
        addItemType(0, R.layout.item_rlv_talk_rigth);
        addItemType(1, R.layout.item_rlv_talk_left);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TalkBean talkBean) {
        ImageLoad.getIns(mContext).loadCircle(talkBean.getAvator(), (ImageView) baseViewHolder.getView(R.id.img_icon),
                R.mipmap.ic_default_icon, R.mipmap.ic_default_icon);
        baseViewHolder.setText(R.id.txt_content, talkBean.getTxt());
        TextView timeView = baseViewHolder.getView(R.id.txt_time);
        if (!TextUtils.isEmpty(talkBean.getCtime())) {
            // ctime must be a base-10 whole number, because Long.valueOf throws on any other text.
            Long cTime = Long.valueOf(talkBean.getCtime());
            // Ctime of the nearest earlier row in list order that has one.
            long pTime = 0;//上次的时间
            // indexOf returns the first equal element, so the backward scan starts just above that
            // position; empty ctimes are skipped, and pTime stays 0 when none is found.
            for (int i = getData().indexOf(talkBean) - 1; i >= 0; i--) {
                String prev = getData().get(i).getCtime();
                if (!TextUtils.isEmpty(prev)) {
                    pTime = Long.valueOf(prev);
                    break;
                }
            }
            // With pTime 1000, a cTime of 1050 gives a gap of 50 and hides the time, while 1100
            // gives 100 and shows it; with pTime left at 0, any ctime of 100 or more shows.
            if (1 == baseViewHolder.getLayoutPosition() || cTime - pTime >= 100) {
                timeView.setVisibility(View.VISIBLE);
                timeView.setText(DateUtils.getDateStr(talkBean.getCtime(), AppConfig.ISSUE_DETAIL_FORMAT));
            } else {
                timeView.setVisibility(View.GONE);
            }
        } else {
            timeView.setVisibility(View.GONE);
        }
    }
}
