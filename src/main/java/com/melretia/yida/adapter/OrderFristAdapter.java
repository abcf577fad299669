/*
 * Renders each top-level order as a row holding its store name, a status label, two action buttons
 * and a nested list of the order's goods. convert builds a new nested adapter for the order's
 * goods and wires a goods click to a course or ware detail screen. It then picks the status text
 * and button setup from one of two tables: one for order types 1 to 8 and 10, another for every
 * other type. The two buttons report clicks through the base adapter's child-click mechanism, so
 * the host decides what cancelling, paying or deleting does.
 */
package com.melretia.yida.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.yida.R;
import com.melretia.yida.bean.FristOrder;
import com.melretia.yida.bean.SecondOrder;
import com.melretia.yida.constants.AppConstants;
import com.melretia.yida.ui.activity.home.CourseDetailActivity;
import com.melretia.yida.ui.activity.home.WareDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderFristAdapter extends BaseQuickAdapter<FristOrder> {

    /**
     * Reassigned for every bound row, so it holds only the most recently bound row's nested
     * adapter.
     */
    private SecondAdapter mSecondAdapter;
    private Intent mIntent;
    private Context mContext;
    private List<SecondOrder> mSecondOrders = new ArrayList<SecondOrder>();

    public OrderFristAdapter(int layoutResId, List<FristOrder> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final FristOrder fristOrder) {
        baseViewHolder.setText(R.id.tv_storetype, fristOrder.getSname());
        final TextView tv_state = baseViewHolder.getView(R.id.tv_orderstate);
        RecyclerView rc_secondorder = baseViewHolder.getView(R.id.rc_secondorder);
        final String orderType = fristOrder.getOrdertype();
        // Each bind gives the nested list a new layout manager and a new adapter built from this
        // order's goods and type, so a recycled row never shows another order's goods.
        rc_secondorder.setLayoutManager(new LinearLayoutManager(mContext));
        mSecondAdapter = new SecondAdapter(R.layout.item_secondorder, fristOrder.getGoods(), mContext, fristOrder.getOrdertype());
        // Clicks on the left and right buttons go through the base adapter's item-child click
        // listener, leaving the action to whoever registers on the adapter.
        baseViewHolder.setOnClickListener(R.id.tv_leftbtn, new OnItemChildClickListener());
        baseViewHolder.setOnClickListener(R.id.tv_rightbtn, new OnItemChildClickListener());
        final TextView tv_left = baseViewHolder.getView(R.id.tv_leftbtn);
        final TextView tv_right = baseViewHolder.getView(R.id.tv_rightbtn);
        rc_secondorder.setAdapter(mSecondAdapter);
        mSecondAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The clicked position indexes this order's goods, the same list the nested
                // adapter was built from.
                String cid = fristOrder.getGoods().get(i).getCid();
                // Types 1 to 8 open the course detail screen. Every other type, 10 included, opens
                // the ware detail screen. Both pass the goods id as an extra.
                if (orderType.equals("1") || orderType.equals("2") || orderType.equals("3") || orderType.equals
                        ("4") || orderType.equals("5") || orderType.equals("6") || orderType.equals("7") ||
                        orderType.equals("8")) {
                    mIntent = new Intent(mContext, CourseDetailActivity.class);
                    mIntent.putExtra(AppConstants.EXTAR_CID, cid);
                    mContext.startActivity(mIntent);
                } else {
                    mIntent = new Intent(mContext, WareDetailActivity.class);
                    mIntent.putExtra(AppConstants.EXTAR_CID, cid);
                    mContext.startActivity(mIntent);
                }
            }
        });

        // Status table for types 1 to 8 and 10. Only unpaid orders (0) show both buttons, cancel
        // and pay. Paid (1) and shipped (2) hide both, 3 offers a review, and 4, 20, 21, 30 and
        // any other status offer only deletion.
        if (orderType.equals("1") || orderType.equals("2") || orderType.equals("3") || orderType.equals("4") ||
                orderType.equals("5") || orderType.equals("6") || orderType.equals("7") || orderType.equals("8") ||
                orderType.equals("10")) {

            // Every branch here and in the table below sets both buttons' visibility, so a
            // recycled row cannot keep buttons from a previous order.
            if (fristOrder.getStatus().equals("0")) {
                tv_left.setVisibility(View.VISIBLE);
                tv_right.setVisibility(View.VISIBLE);
                tv_left.setText("取消订单");
                tv_right.setText("付款");
                tv_state.setText("待付款");
            } else if (fristOrder.getStatus().equals("1")) {
                tv_left.setVisibility(View.GONE);
                tv_right.setVisibility(View.GONE);
                tv_state.setText("已付款");
            } else if (fristOrder.getStatus().equals("2")) {
                tv_state.setText("已发货");
                tv_left.setVisibility(View.GONE);
                tv_right.setVisibility(View.GONE);
            } else if (fristOrder.getStatus().equals("3")) {
                tv_left.setVisibility(View.GONE);
                tv_right.setVisibility(View.VISIBLE);
                tv_state.setText("待评价");
                tv_right.setText("评价");
            } else if (fristOrder.getStatus().equals("4")) {
                tv_left.setVisibility(View.GONE);
                tv_right.setVisibility(View.VISIBLE);
                tv_state.setText("已完成");
                tv_right.setText("删除订单");
            } else if (fristOrder.getStatus().equals("20")) {
                tv_left.setVisibility(View.GONE);
                tv_right.setVisibility(View.VISIBLE);
                tv_right.setText("删除订单");
                tv_state.setText("用户取消");
            } else if (fristOrder.getStatus().equals("21")) {
                tv_left.setVisibility(View.GONE);
                tv_right.setVisibility(View.VISIBLE);
                tv_right.setText("删除订单");
                tv_state.setText("讲师取消");
            } else if (fristOrder.getStatus().equals("30")) {
                tv_left.setVisibility(View.GONE);
                tv_right.setVisibility(View.VISIBLE);
                tv_right.setText("删除订单");
                tv_state.setText("交易完成");
            } else {
                tv_left.setVisibility(View.GONE);
                tv_right.setVisibility(View.VISIBLE);
                tv_right.setText("删除订单");
                tv_state.setText("已完成");
            }
        } else {
            // Status table for all other types. Paid (1) offers a shipping reminder, and 2 to 4
            // show a logistics button beside confirm receipt, review or delete. Statuses 20, 21
            // and any other value offer only deletion. For example, type 9 with status 2 shows 待收货
            // with 查看物流 and 确认收货.
            if (fristOrder.getStatus().equals("0")) {
                tv_left.setVisibility(View.VISIBLE);
                tv_right.setVisibility(View.VISIBLE);
                tv_left.setText("取消订单");
                tv_right.setText("付款");
                tv_state.setText("待付款");
            } else if (fristOrder.getStatus().equals("1")) {
                tv_left.setVisibility(View.GONE);
                tv_right.setVisibility(View.VISIBLE);
                tv_right.setText("提醒发货");
                tv_state.setText("已付款");
            } else if (fristOrder.getStatus().equals("2")) {
                tv_left.setVisibility(View.VISIBLE);
                tv_right.setVisibility(View.VISIBLE);
                tv_left.setText("查看物流");
                tv_right.setText("确认收货");
                tv_state.setText("待收货");
            } else if (fristOrder.getStatus().equals("3")) {
                tv_left.setVisibility(View.VISIBLE);
                tv_right.setVisibility(View.VISIBLE);
                tv_left.setText("查看物流");
                tv_right.setText("评价");
                tv_state.setText("待评价");
            } else if (fristOrder.getStatus().equals("4")) {
                tv_left.setVisibility(View.VISIBLE);
                tv_right.setVisibility(View.VISIBLE);
                tv_left.setText("查看物流");
                tv_right.setText("删除订单");
                tv_state.setText("已完成");
            } else if (fristOrder.getStatus().equals("20")) {
                tv_left.setVisibility(View.GONE);
                tv_right.setVisibility(View.VISIBLE);
                tv_right.setText("删除订单");
                tv_state.setText("用户取消");
            } else if (fristOrder.getStatus().equals("21")) {
                tv_left.setVisibility(View.GONE);
                tv_right.setVisibility(View.VISIBLE);
                tv_right.setText("删除订单");
                tv_state.setText("讲师取消");
            } else {
                // Unknown statuses here read 交易关闭, whereas the first table labels them 已完成.
                tv_left.setVisibility(View.GONE);
                tv_right.setVisibility(View.VISIBLE);
                tv_right.setText("删除订单");
                tv_state.setText("交易关闭");
            }
        }
    }
}
