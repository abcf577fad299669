/*
 * Renders the user's exchange orders: order number, price, goods name and poster, plus a status
 * label and two buttons (check logistics and confirm receipt) whose visibility depends on the
 * goods type and the shipping status. Taps on the two buttons go through the library's item-child
 * click handling, so the owning screen decides what they do.
 */
package com.melretia.yida.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.MyExchangeList;
import com.hyphenate.easeui.utils.ImageLoad;

import java.util.List;

/**
 * 我的兑换
 */

public class MyExchangeAdapter extends BaseQuickAdapter<MyExchangeList> {
    private Context mContext;
    public  MyExchangeAdapter(Context context, int layoutResId, List<MyExchangeList> data) {
        super(layoutResId,data);

        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyExchangeList myExchanges) {
/*
 * 商品兑换
 */
        baseViewHolder.setText(R.id.tv_exchangenum,"兑换编号："+myExchanges.getOrderid());
        TextView tv_exchangestatus = baseViewHolder.getView(R.id.tv_exchangestatus);
        TextView tv_checkLogistics = baseViewHolder.getView(R.id.tv_checklogistics);
        TextView tv_confirmgood = baseViewHolder.getView(R.id.tv_confirm);
        // The price is written both here and to tv_goodintegralvalue further down.
        baseViewHolder.setText(R.id.tv_honsttypevalue,myExchanges.getPrice());
        //商品类型，1代表实物商品
        //如果不是实物商品的话，不显示查看物流和确认收货按钮
        tv_checkLogistics.setVisibility(View.VISIBLE);
        // Both buttons are reset to VISIBLE first, so every branch below starts from the same
        // state; this matters because holders are reused across rows.
        tv_confirmgood.setVisibility(View.VISIBLE);
        if(myExchanges.getType().equals("1")){

            // Status "0" hides both buttons, "1" leaves both shown, and any other value, such as
            // "2", shows only the logistics button.
            if (myExchanges.getStatus().equals("0")){            //（0，待发货,1，已发货,其他，已收货）
                tv_exchangestatus.setText("待发货");
                tv_checkLogistics.setVisibility(View.GONE);
                tv_confirmgood.setVisibility(View.GONE);

            }else if (myExchanges.getStatus().equals("1")){
                tv_exchangestatus.setText("已发货");
                tv_confirmgood.setVisibility(View.VISIBLE);
                tv_confirmgood.setVisibility(View.VISIBLE);
            }else
            {
                tv_exchangestatus.setText("已收货");
                tv_checkLogistics.setVisibility(View.VISIBLE);
                tv_confirmgood.setVisibility(View.GONE);
            }
        }else {
            tv_exchangestatus.setText("兑换成功");
            tv_checkLogistics.setVisibility(View.GONE);
            tv_confirmgood.setVisibility(View.GONE);
        }
        baseViewHolder.setText(R.id.tv_goodtypedescprise,myExchanges.getGname());
        baseViewHolder.setText(R.id.tv_goodintegralvalue,myExchanges.getPrice());
        ImageLoad.getIns(mContext).load(myExchanges.getPoster(),(ImageView)baseViewHolder.getView(R.id.tv_goodpic));
        // Listeners are set on every bind, including rows where the button is GONE and so cannot
        // be tapped.
        baseViewHolder.setOnClickListener(R.id.tv_checklogistics,new OnItemChildClickListener());
        baseViewHolder.setOnClickListener(R.id.tv_confirm,new OnItemChildClickListener());
    }

}
