/*
 * Shows each person who received a requirement with their nickname, user-type label and icon, hire
 * status and creation date. Taps on the message, home-page and hire views go through the base
 * adapter's child-click handling. The owning screen decides what those taps do, and this class
 * only reflects the status field.
 */
package com.melretia.yida.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.RequireReceice;
import com.melretia.yida.utils.DateUtils;

import java.util.List;

public class RequireReceiveAdapter extends BaseQuickAdapter<RequireReceice> {
    private Context mContext;



    public RequireReceiveAdapter(int layoutResId, List<RequireReceice> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    protected void convert(BaseViewHolder baseViewHolder, RequireReceice requireReceice) {
        baseViewHolder.setText(R.id.tv_namenick, requireReceice.getNickname());
        TextView tv_userType = baseViewHolder.getView(R.id.tv_usertype);
        ImageView iv_utype = baseViewHolder.getView(R.id.iv_sex);
        // The type codes "0" to "3" each pick a label and an icon. An empty or unknown code sets
        // neither, so a recycled row keeps the label and icon of the item it showed before.
        String uType = requireReceice.getUtype();
        Log.i("test", "用户类型" + uType);
        if (!TextUtils.isEmpty(uType)) {
            if (uType.equals("0")) {
                tv_userType.setText("普通用户");
                iv_utype.setBackgroundResource(R.mipmap.ic_my_personal);
            } else if (uType.equals("1")) {
                tv_userType.setText("讲师");
                iv_utype.setBackgroundResource(R.mipmap.ic_my_organzation_lecture);
            } else if (uType.equals("2")) {
                tv_userType.setText("机构");
                iv_utype.setBackgroundResource(R.mipmap.ic_my_organzation);
            } else if (uType.equals("3")) {
                tv_userType.setText("专家");
                iv_utype.setBackgroundResource(R.mipmap.ic_my_organzation_expert);
            }
        }
        TextView tv_record = baseViewHolder.getView(R.id.tv_employ);
        // Status "1" marks a hired person with a light background and the hired text; any other
        // status shows the gray hire button. Only the hired branch calls setClickable.
        if (requireReceice.getStatus().equals("1")) {
            tv_record.setBackgroundResource(R.color.light);
            tv_record.setText("已录用");
            tv_record.setClickable(true);
        } else {
            tv_record.setBackgroundResource(R.drawable.bg_btn_gray);
            tv_record.setText("录用");
        }
        baseViewHolder.setText(R.id.tv_time, DateUtils.timeStampmomth(requireReceice.getCtime(), "yyyy.MM.dd"));
        baseViewHolder.setOnClickListener(R.id.tv_liuyan, new OnItemChildClickListener());
        baseViewHolder.setOnClickListener(R.id.tv_gomain, new OnItemChildClickListener());
        baseViewHolder.setOnClickListener(R.id.tv_employ, new OnItemChildClickListener());
    }
}
