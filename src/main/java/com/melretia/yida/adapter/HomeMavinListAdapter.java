/*
 * Binds expert rows and installs a new click handler on each bind. The handler captures that row's
 * bean and starts QuizActivity with the expert id under AppConstants.EXTAR_EXPERTID.
 */
package com.melretia.yida.adapter;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.MavinListBean;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.ui.activity.home.QuizActivity;
import com.hyphenate.easeui.utils.ImageLoad;
import com.melretia.yida.utils.UiUtils;
import com.melretia.yida.utils.UserUtils;

import java.util.List;

/**
 * Expert row: round avatar, real name, a summary line, and a quiz button that opens QuizActivity
 * for this expert (after sign-in).
 */
public class HomeMavinListAdapter extends BaseQuickAdapter<MavinListBean> {
    public HomeMavinListAdapter(int layoutResId, List<MavinListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final MavinListBean bean) {

        ImageLoad.getIns(mContext).loadCircle(bean.getAvator(), (ImageView) baseViewHolder.getView(R.id.img_icon),
                R.mipmap.ic_default_icon, R.mipmap.ic_default_icon);
        baseViewHolder.setText(R.id.txt_name, bean.getRname());
        // The summary label is followed by the introduction, or by "无" when the introduction is
        // null or empty.
        SpannableString tagSpanStr = new SpannableString(TextUtils.isEmpty(bean.getIntroduce()) ? (UiUtils.getString(R.string.summary) + "无") : (UiUtils.getString(R.string.summary) + bean.getIntroduce()));
        ForegroundColorSpan grayColor = new ForegroundColorSpan(UiUtils.getColor(R.color.color_ccc));
        // Only characters 0 to 2 are greyed, so the grey covers exactly the summary label only
        // when that string is three characters long.
        tagSpanStr.setSpan(grayColor, 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        baseViewHolder.setText(R.id.txt_tag, tagSpanStr);
        baseViewHolder.setOnClickListener(R.id.llt_quiz, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When checkLogin returns false the click ends here, and no activity is started.
                if (!UserUtils.checkLogin(mContext)) return;
                Intent intent = new Intent(mContext, QuizActivity.class);
                intent.putExtra(AppConstants.EXTAR_EXPERTID, bean.getExpertid());
                mContext.startActivity(intent);
            }
        });

    }
}
