/*
 * Renders the user's posted requirements, reading MyRequire's fields directly: poster image,
 * title, company and type text, a handling-status label and a view count.
 */
package com.melretia.yida.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.MyRequire;
import com.hyphenate.easeui.utils.ImageLoad;

import java.util.List;

public class MyRequireAdapter extends BaseQuickAdapter<MyRequire> {
    private Context mContext;
    public  MyRequireAdapter(int layoutResId, List<MyRequire> data,Context context) {
        super(layoutResId,data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyRequire myRequire) {
        ImageLoad.getIns(mContext).load(myRequire.poster,(ImageView) baseViewHolder.getView(R.id.iv_goodpicture));
        baseViewHolder.setText(R.id.tv_descripe,myRequire.title);
        baseViewHolder.setText(R.id.tv_organzationname,myRequire.company);
        baseViewHolder.setText(R.id.tv_requireteacher,myRequire.type);
        TextView tv_status = baseViewHolder.getView(R.id.tv_requirestatus);
        // State "0" shows the unprocessed label; any other value shows the accepted label, and a
        // null state throws NullPointerException.
        if (myRequire.state.equals("0")){
            tv_status.setText("未处理");
        }else
            tv_status.setText("已录用");
        // TextUtils.isEmpty is already true for null, so null and "" both show "浏览数:0", while "12"
        // shows "浏览数:12".
        if(TextUtils.isEmpty(myRequire.views) || myRequire.views == null){
            baseViewHolder.setText(R.id.tv_watchnum,"浏览数:0");
        }else{
            baseViewHolder.setText(R.id.tv_watchnum,"浏览数:"+myRequire.views);
        }
    }
}
