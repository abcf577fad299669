/*
 * Renders the list of followed users: a circular avatar, the nickname, a gender icon and a
 * follow-status label.
 */
package com.melretia.yida.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.MyFollow;
import com.hyphenate.easeui.utils.ImageLoad;

import java.util.List;

public class MyFollowAdapter extends BaseQuickAdapter<MyFollow> {
    private Context mContext;
    public  MyFollowAdapter(Context context, int layoutResId, List<MyFollow> data) {
        super(layoutResId,data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyFollow myFollow) {
        // Loads the avatar cropped to a circle, passing the default icon for both fallback
        // drawable arguments.
        ImageLoad.getIns(mContext).loadCircle(myFollow.getAvator(),
                (ImageView)baseViewHolder.getView(R.id.iv_head),R.mipmap.ic_default_icon,R.mipmap.ic_default_icon);
        baseViewHolder.setText(R.id.tv_name,myFollow.getNickname());
        TextView tv_isFollow = baseViewHolder.getView(R.id.tv_isfollow);
        ImageView iv_sex = baseViewHolder.getView(R.id.iv_sex);

        //如果utype是2
        if(myFollow.getUtype().equals("2")){
            //不显示性别图标
            iv_sex.setBackgroundResource(0);
        }else{
            //展示性别图标
            if (myFollow.getSex().equals("1")){
                // For a utype other than "2", sex "1" and "2" pick the two gender icons, and any
                // other value clears the background with resource id 0.
                iv_sex.setBackgroundResource(R.mipmap.ic_myfollow_nan);
            }else if(myFollow.getSex().equals("2")){
                iv_sex.setBackgroundResource(R.mipmap.ic_myfollow_nv);
            }else{
                iv_sex.setBackgroundResource(0);
            }
        }

        // ismutual "0" shows the one-way label; every other value, including "1" or "", shows the
        // mutual label, and a null value throws.
        if (myFollow.getIsmutual().equals("0")){
            tv_isFollow.setText("已关注");
        }else {
            tv_isFollow.setText("相互关注");
        }
    }
}
